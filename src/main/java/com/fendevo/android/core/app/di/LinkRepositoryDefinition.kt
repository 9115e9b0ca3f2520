/*
 * Builds the domain LinkRepository as a LinkDataRepository that combines the local and remote link
 * sources resolved from the Koin scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.link.LinkDataRepository
import com.fendevo.android.core.data.link.LinkRemoteDataSource
import com.fendevo.android.core.data.link.local.LinkLocalDataSource
import com.fendevo.android.core.domain.link.LinkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkRepositoryDefinition : Function2<Scope, ParametersHolder, LinkRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkRepository {
        // The local source is passed first and the remote second; both come from the scope, so
        // their own definitions decide what is injected.
        return LinkDataRepository(
            scope.get<LinkLocalDataSource>(),
            scope.get<LinkRemoteDataSource>()
        )
    }
}
