package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.styling.StylingDataRepository
import com.fendevo.android.core.data.styling.local.StylingLocalDataSource
import com.fendevo.android.core.data.styling.remote.StylingRemoteDataSource
import com.fendevo.android.core.domain.styling.StylingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the styling repository
 */
val StylingRepositoryDefinition: Scope.(ParametersHolder) -> StylingRepository = {
    StylingDataRepository(remote = get<StylingRemoteDataSource>(), local = get<StylingLocalDataSource>())
}
