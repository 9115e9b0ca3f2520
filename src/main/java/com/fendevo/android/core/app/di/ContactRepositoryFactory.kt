package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.contact.ContactDataRepository
import com.fendevo.android.core.data.contact.ContactRemoteDataSource
import com.fendevo.android.core.data.contact.local.ContactLocalDataSource
import com.fendevo.android.core.domain.contact.ContactRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The local source is passed before the remote one. Both must already be registered, or resolution
 * fails here.
 */
internal val ContactRepositoryFactory: (Scope, ParametersHolder) -> ContactRepository = { scope, _ ->
    ContactDataRepository(
        scope.get<ContactLocalDataSource>(),
        scope.get<ContactRemoteDataSource>()
    )
}
