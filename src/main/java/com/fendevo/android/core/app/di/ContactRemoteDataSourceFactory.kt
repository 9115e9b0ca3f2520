package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.contact.ContactRemoteDataSource
import com.fendevo.android.core.data.contact.remote.ContactDefinitionResponseMapper
import com.fendevo.android.core.data.contact.remote.ContactRemoteResponseMapper
import com.fendevo.android.core.data.contact.remote.ContactRetrofitRemote
import com.fendevo.android.core.data.contact.remote.ContactRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored. The service comes from the scope, but both mappers are new instances
 * built each time this factory runs.
 */
internal val ContactRemoteDataSourceFactory: (Scope, ParametersHolder) -> ContactRemoteDataSource = { scope, _ ->
    ContactRetrofitRemote(
        scope.get<ContactRetrofitService>(),
        ContactRemoteResponseMapper(),
        ContactDefinitionResponseMapper()
    )
}
