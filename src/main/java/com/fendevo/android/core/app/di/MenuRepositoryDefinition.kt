package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.menu.MenuDataRepository
import com.fendevo.android.core.data.menu.MenuRemoteDataSource
import com.fendevo.android.core.data.menu.local.MenuLocalDataSource
import com.fendevo.android.core.domain.menu.MenuRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Singleton for the menu repository
 */
val MenuRepositoryDefinition: Scope.(ParametersHolder) -> MenuRepository = {
    MenuDataRepository(remote = get<MenuRemoteDataSource>(), local = get<MenuLocalDataSource>(), externalScope = get<CoroutineScope>(named("ExternalScope")))
}
