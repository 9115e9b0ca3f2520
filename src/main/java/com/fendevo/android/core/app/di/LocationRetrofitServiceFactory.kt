package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.location.remote.LocationRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Needs a Retrofit instance registered in the scope. Parameters are ignored.
 */
internal val LocationRetrofitServiceFactory: (Scope, ParametersHolder) -> LocationRetrofitService = { scope, _ ->
    scope.get<Retrofit>().create(LocationRetrofitService::class.java)
}
