/*
 * Builds the domain EventRepository as an EventDataRepository that combines the local and remote
 * event sources taken from the Koin scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.event.EventDataRepository
import com.fendevo.android.core.data.event.local.EventLocalDataSource
import com.fendevo.android.core.data.event.remote.EventRemoteDataSource
import com.fendevo.android.core.domain.event.EventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventRepositoryDefinition : Function2<Scope, ParametersHolder, EventRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventRepository {
        // Both sources are fetched from the scope rather than built here; the local source goes
        // first and the remote second, as the constructor expects.
        return EventDataRepository(
            scope.get<EventLocalDataSource>(),
            scope.get<EventRemoteDataSource>()
        )
    }
}
