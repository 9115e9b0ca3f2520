/*
 * Builds SessionDataRepository from the session remote data source, the UserRepository and a
 * coroutine scope, all resolved from Koin, so each of those three must be registered first.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.session.SessionDataRepository
import com.fendevo.android.core.data.session.SessionRemoteDataSource
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SessionRepositoryDefinition : Function2<Scope, ParametersHolder, SessionRepository> {
    /**
     * The CoroutineScope is looked up with the qualifier "ExternalScope"; a definition registered
     * without that exact name would not match and resolution would fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRepository = SessionDataRepository(
        scope.get<SessionRemoteDataSource>(),
        scope.get<UserRepository>(),
        scope.get<CoroutineScope>(named("ExternalScope"))
    )
}
