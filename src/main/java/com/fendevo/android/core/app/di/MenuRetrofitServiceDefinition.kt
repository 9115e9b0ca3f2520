package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.menu.remote.MenuRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Singleton for the MenuRetrofitService
 */
val MenuRetrofitServiceDefinition: Scope.(ParametersHolder) -> MenuRetrofitService = {
    get<Retrofit>().create(MenuRetrofitService::class.java)
}
