package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.user.UserRemoteDataSource
import com.fendevo.android.core.data.user.remote.UserRemoteResponseMapper
import com.fendevo.android.core.data.user.remote.UserRetrofitRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the UserRemoteDataSource
 */
val UserRemoteDataSourceDefinition: Scope.(ParametersHolder) -> UserRemoteDataSource = {
    UserRetrofitRemote(service = get(), mapper = UserRemoteResponseMapper())
}
