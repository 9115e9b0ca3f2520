/*
 * Wraps the scoped LinkRetrofitService in LinkRetrofitRemote, together with a new mapper, and
 * exposes the result as a LinkRemoteDataSource.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.link.LinkRemoteDataSource
import com.fendevo.android.core.data.link.remote.LinkRemoteResponseMapper
import com.fendevo.android.core.data.link.remote.LinkRetrofitRemote
import com.fendevo.android.core.data.link.remote.LinkRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, LinkRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkRemoteDataSource {
        // The lookup fails unless a LinkRetrofitService can be resolved from this scope, for
        // example the one LinkRetrofitServiceDefinition builds.
        return LinkRetrofitRemote(scope.get<LinkRetrofitService>(), LinkRemoteResponseMapper())
    }
}
