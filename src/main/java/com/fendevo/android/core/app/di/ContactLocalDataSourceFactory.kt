package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.contact.local.ContactDefinitionLocalResponseMapper
import com.fendevo.android.core.data.contact.local.ContactLocalDataSource
import com.fendevo.android.core.data.contact.local.ContactLocalRepository
import com.fendevo.android.core.data.contact.local.ContactLocalResponseMapper
import com.fendevo.android.core.database.AppDatabase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The database is resolved from the scope twice, once per DAO. Both mappers are created here
 * rather than resolved, and parameters are ignored.
 */
internal val ContactLocalDataSourceFactory: (Scope, ParametersHolder) -> ContactLocalDataSource = { scope, _ ->
    ContactLocalRepository(
        scope.get<AppDatabase>().contactDao(),
        scope.get<AppDatabase>().contactDefinitionDao(),
        ContactLocalResponseMapper(),
        ContactDefinitionLocalResponseMapper()
    )
}
