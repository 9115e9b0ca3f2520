/*
 * Builds the domain UserRepository as a UserDataRepository backed only by the UserRemoteDataSource
 * resolved from the Koin scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.user.UserDataRepository
import com.fendevo.android.core.data.user.UserRemoteDataSource
import com.fendevo.android.core.domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // No local source is involved here, unlike the event, message and link repositories.
        return UserDataRepository(scope.get<UserRemoteDataSource>())
    }
}
