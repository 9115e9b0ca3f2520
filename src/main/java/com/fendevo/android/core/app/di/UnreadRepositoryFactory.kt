package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.unread.UnreadDataRepository
import com.fendevo.android.core.data.unread.UnreadRemoteDataSource
import com.fendevo.android.core.domain.unread.UnreadRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps only a remote source. Unlike contact and location, no local source is wired.
 */
internal val UnreadRepositoryFactory: (Scope, ParametersHolder) -> UnreadRepository = { scope, _ ->
    UnreadDataRepository(
        scope.get<UnreadRemoteDataSource>()
    )
}
