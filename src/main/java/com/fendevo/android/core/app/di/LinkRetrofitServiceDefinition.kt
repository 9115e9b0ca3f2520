/*
 * Builds the link network service by having the Retrofit instance from the Koin scope implement
 * the LinkRetrofitService interface.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.link.remote.LinkRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LinkRetrofitServiceDefinition : Function2<Scope, ParametersHolder, LinkRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkRetrofitService {
        // Retrofit.create returns a proxy whose methods perform the declared HTTP calls; the
        // parameters argument is not used.
        return scope.get<Retrofit>().create(LinkRetrofitService::class.java)
    }
}
