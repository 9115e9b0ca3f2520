/*
 * Creates StatusRetrofitService from a separately registered Retrofit, so status calls use its
 * configuration rather than that of the unqualified Retrofit used by the other services.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.service.remote.StatusRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object StatusRetrofitServiceDefinition : Function2<Scope, ParametersHolder, StatusRetrofitService> {
    /**
     * The lookup needs the qualifier "retrofitNotTrusted"; without it Koin would return the
     * default Retrofit.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatusRetrofitService =
        scope.get<Retrofit>(named("retrofitNotTrusted")).create(StatusRetrofitService::class.java)
}
