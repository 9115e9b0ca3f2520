/*
 * Assembles the local link source as a LinkLocalRepository over the link DAO of the scoped
 * AppDatabase and a new LinkLocalResponseMapper.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.link.local.LinkLocalDataSource
import com.fendevo.android.core.data.link.local.LinkLocalRepository
import com.fendevo.android.core.data.link.local.LinkLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkLocalDataSourceDefinition : Function2<Scope, ParametersHolder, LinkLocalDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkLocalDataSource {
        // Unlike the event and message stores, this one receives no attachments DAO, and a fresh
        // mapper is made each time this function runs.
        return LinkLocalRepository(
            scope.get<AppDatabase>().linkDao(),
            LinkLocalResponseMapper()
        )
    }
}
