/*
 * Creates SocialRetrofitService by having the scope's unqualified Retrofit generate the interface
 * implementation, so it shares that Retrofit's configuration.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.social.remote.SocialRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SocialRetrofitServiceDefinition : Function2<Scope, ParametersHolder, SocialRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialRetrofitService =
        scope.get<Retrofit>().create(SocialRetrofitService::class.java)
}
