package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.location.LocationRemoteDataSource
import com.fendevo.android.core.data.location.remote.LocationDefinitionResponseMapper
import com.fendevo.android.core.data.location.remote.LocationRemoteResponseMapper
import com.fendevo.android.core.data.location.remote.LocationRetrofitRemote
import com.fendevo.android.core.data.location.remote.LocationRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored. The service comes from the scope, but both mappers are new instances
 * built each time this factory runs.
 */
internal val LocationRemoteDataSourceFactory: (Scope, ParametersHolder) -> LocationRemoteDataSource = { scope, _ ->
    LocationRetrofitRemote(
        scope.get<LocationRetrofitService>(),
        LocationRemoteResponseMapper(),
        LocationDefinitionResponseMapper()
    )
}
