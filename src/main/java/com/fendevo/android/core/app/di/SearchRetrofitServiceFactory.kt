package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.search.remote.SearchRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Needs a Retrofit instance registered in the scope. Parameters are ignored.
 */
internal val SearchRetrofitServiceFactory: (Scope, ParametersHolder) -> SearchRetrofitService = { scope, _ ->
    scope.get<Retrofit>().create(SearchRetrofitService::class.java)
}
