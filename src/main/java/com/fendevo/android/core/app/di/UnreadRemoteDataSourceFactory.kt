package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.unread.UnreadRemoteDataSource
import com.fendevo.android.core.data.unread.remote.UnreadRemoteResponseMapper
import com.fendevo.android.core.data.unread.remote.UnreadRetrofitRemote
import com.fendevo.android.core.data.unread.remote.UnreadRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes one service and one mapper, with no definition mapper. The mapper is rebuilt on every
 * call, and parameters are ignored.
 */
internal val UnreadRemoteDataSourceFactory: (Scope, ParametersHolder) -> UnreadRemoteDataSource = { scope, _ ->
    UnreadRetrofitRemote(
        scope.get<UnreadRetrofitService>(),
        UnreadRemoteResponseMapper()
    )
}
