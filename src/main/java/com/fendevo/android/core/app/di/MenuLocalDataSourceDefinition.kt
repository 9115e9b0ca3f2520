package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.menu.local.MenuLocalDataSource
import com.fendevo.android.core.data.menu.local.MenuLocalRepository
import com.fendevo.android.core.data.menu.local.MenuLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the MenuLocalDataSource
 */
val MenuLocalDataSourceDefinition: Scope.(ParametersHolder) -> MenuLocalDataSource = {
    MenuLocalRepository(dao = get<AppDatabase>().menuDao(), mapper = MenuLocalResponseMapper())
}
