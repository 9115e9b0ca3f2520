/*
 * Creates SavedRetrofitService by asking the scope's unqualified Retrofit for an implementation of
 * the interface, so its base URL and client come from that Retrofit.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.saved.remote.SavedRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SavedRetrofitServiceDefinition : Function2<Scope, ParametersHolder, SavedRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavedRetrofitService =
        scope.get<Retrofit>().create(SavedRetrofitService::class.java)
}
