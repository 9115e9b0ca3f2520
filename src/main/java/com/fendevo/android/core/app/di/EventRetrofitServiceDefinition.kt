/*
 * Builds the event network service by having the Retrofit instance from the Koin scope implement
 * the EventRetrofitService interface.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.event.remote.EventRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object EventRetrofitServiceDefinition : Function2<Scope, ParametersHolder, EventRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventRetrofitService {
        // Retrofit.create returns a proxy whose methods perform the declared HTTP calls; the
        // parameters argument is not used.
        return scope.get<Retrofit>().create(EventRetrofitService::class.java)
    }
}
