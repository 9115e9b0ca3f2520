package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.styling.remote.StylingRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Singleton for the StylingRetrofitService
 */
val StylingRetrofitServiceDefinition: Scope.(ParametersHolder) -> StylingRetrofitService = {
    get<Retrofit>().create(StylingRetrofitService::class.java)
}
