package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.location.LocationDataRepository
import com.fendevo.android.core.data.location.LocationRemoteDataSource
import com.fendevo.android.core.data.location.local.LocationLocalDataSource
import com.fendevo.android.core.domain.location.LocationRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The local source comes first, then the remote one. Both must already be registered in the scope,
 * or resolution fails.
 */
internal val LocationRepositoryFactory: (Scope, ParametersHolder) -> LocationRepository = { scope, _ ->
    LocationDataRepository(
        scope.get<LocationLocalDataSource>(),
        scope.get<LocationRemoteDataSource>()
    )
}
