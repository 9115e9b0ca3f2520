package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.menu.MenuRemoteDataSource
import com.fendevo.android.core.data.menu.remote.MenuRemoteResponseMapper
import com.fendevo.android.core.data.menu.remote.MenuRetrofitRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the MenuRemoteDataSource
 */
val MenuRemoteDataSourceDefinition: Scope.(ParametersHolder) -> MenuRemoteDataSource = {
    MenuRetrofitRemote(service = get(), mapper = MenuRemoteResponseMapper())
}
