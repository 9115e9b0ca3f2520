package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.timeline.TimelineDataRepository
import com.fendevo.android.core.data.timeline.TimelineRemoteDataSource
import com.fendevo.android.core.domain.timeline.TimelineRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps only a remote source. Unlike contact and location, no local source is wired.
 */
internal val TimelineRepositoryFactory: (Scope, ParametersHolder) -> TimelineRepository = { scope, _ ->
    TimelineDataRepository(
        scope.get<TimelineRemoteDataSource>()
    )
}
