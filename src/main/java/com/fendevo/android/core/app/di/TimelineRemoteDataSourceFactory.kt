package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.timeline.TimelineRemoteDataSource
import com.fendevo.android.core.data.timeline.TimelineRetrofitRemote
import com.fendevo.android.core.data.timeline.remote.TimelineRemoteResponseMapper
import com.fendevo.android.core.data.timeline.remote.TimelineRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes one service and one mapper, with no definition mapper. The mapper is rebuilt on every
 * call, and parameters are ignored.
 */
internal val TimelineRemoteDataSourceFactory: (Scope, ParametersHolder) -> TimelineRemoteDataSource = { scope, _ ->
    TimelineRetrofitRemote(
        scope.get<TimelineRetrofitService>(),
        TimelineRemoteResponseMapper()
    )
}
