/*
 * Binds SocialRepository to SocialDataRepository, given the SocialRemoteDataSource and a coroutine
 * scope resolved from Koin.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.social.SocialDataRepository
import com.fendevo.android.core.data.social.SocialRemoteDataSource
import com.fendevo.android.core.domain.social.SocialRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SocialRepositoryDefinition : Function2<Scope, ParametersHolder, SocialRepository> {
    /**
     * The coroutine scope must be registered under the qualifier "ExternalScope"; an unqualified
     * CoroutineScope would not satisfy this lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialRepository = SocialDataRepository(
        scope.get<SocialRemoteDataSource>(),
        scope.get<CoroutineScope>(named("ExternalScope"))
    )
}
