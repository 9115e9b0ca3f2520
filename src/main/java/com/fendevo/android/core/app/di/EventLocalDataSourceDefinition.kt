/*
 * Assembles the local event source from the event and attachment DAOs of the scoped AppDatabase,
 * plus one new mapper for each kind of row.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.AttachmentsLocalResponseMapper
import com.fendevo.android.core.data.event.local.EventLocalDataSource
import com.fendevo.android.core.data.event.local.EventLocalRepository
import com.fendevo.android.core.data.event.local.EventLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventLocalDataSourceDefinition : Function2<Scope, ParametersHolder, EventLocalDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventLocalDataSource {
        // Arguments are positional, so the DAO order and the mapper order must match the
        // EventLocalRepository constructor; fresh mapper objects are created every time this
        // function runs.
        return EventLocalRepository(
            scope.get<AppDatabase>().eventDao(),
            scope.get<AppDatabase>().attachmentsDao(),
            EventLocalResponseMapper(),
            AttachmentsLocalResponseMapper()
        )
    }
}
