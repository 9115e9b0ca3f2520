package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.location.local.LocationDefinitionLocalResponseMapper
import com.fendevo.android.core.data.location.local.LocationLocalDataSource
import com.fendevo.android.core.data.location.local.LocationLocalRepository
import com.fendevo.android.core.data.location.local.LocationLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The database is resolved from the scope twice, once per DAO. Both mappers are created here
 * rather than resolved, and parameters are ignored.
 */
internal val LocationLocalDataSourceFactory: (Scope, ParametersHolder) -> LocationLocalDataSource = { scope, _ ->
    LocationLocalRepository(
        scope.get<AppDatabase>().locationDao(),
        scope.get<AppDatabase>().locationDefinitionDao(),
        LocationLocalResponseMapper(),
        LocationDefinitionLocalResponseMapper()
    )
}
