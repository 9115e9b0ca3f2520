package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.styling.remote.StylingRemoteDataSource
import com.fendevo.android.core.data.styling.remote.StylingRemoteResponseMapper
import com.fendevo.android.core.data.styling.remote.StylingRetrofitRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the StylingRetrofitRemote
 */
val StylingRemoteDataSourceDefinition: Scope.(ParametersHolder) -> StylingRemoteDataSource = {
    StylingRetrofitRemote(service = get(), mapper = StylingRemoteResponseMapper())
}
