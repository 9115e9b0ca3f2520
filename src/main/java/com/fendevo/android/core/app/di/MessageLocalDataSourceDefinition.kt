/*
 * Assembles the local message source from the message and attachment DAOs of the scoped
 * AppDatabase, plus one new mapper for each kind of row.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.AttachmentsLocalResponseMapper
import com.fendevo.android.core.data.message.local.MessageLocalDataSource
import com.fendevo.android.core.data.message.local.MessageLocalRepository
import com.fendevo.android.core.data.message.local.MessageLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageLocalDataSourceDefinition : Function2<Scope, ParametersHolder, MessageLocalDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageLocalDataSource {
        // Arguments are positional, so the DAO order and the mapper order must match the
        // MessageLocalRepository constructor; new mapper objects are created every time this
        // function runs.
        return MessageLocalRepository(
            scope.get<AppDatabase>().messageDao(),
            scope.get<AppDatabase>().attachmentsDao(),
            MessageLocalResponseMapper(),
            AttachmentsLocalResponseMapper()
        )
    }
}
