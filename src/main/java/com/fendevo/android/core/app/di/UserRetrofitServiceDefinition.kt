package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.user.remote.UserRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Singleton for the UserRetrofitService
 */
val UserRetrofitServiceDefinition: Scope.(ParametersHolder) -> UserRetrofitService = {
    get<Retrofit>().create(UserRetrofitService::class.java)
}
