/*
 * Builds the message network service by having the Retrofit instance from the Koin scope implement
 * the MessageRetrofitService interface.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.message.remote.MessageRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MessageRetrofitServiceDefinition : Function2<Scope, ParametersHolder, MessageRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageRetrofitService {
        // Retrofit.create returns a proxy whose methods perform the declared HTTP calls; the
        // parameters argument is not used.
        return scope.get<Retrofit>().create(MessageRetrofitService::class.java)
    }
}
