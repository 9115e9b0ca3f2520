/*
 * Creates SessionRetrofitService from the scope's unqualified Retrofit, so its requests use that
 * Retrofit's base URL, converters and OkHttpClient.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.session.remote.SessionRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SessionRetrofitServiceDefinition : Function2<Scope, ParametersHolder, SessionRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRetrofitService =
        scope.get<Retrofit>().create(SessionRetrofitService::class.java)
}
