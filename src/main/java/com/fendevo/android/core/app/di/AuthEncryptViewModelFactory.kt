/*
 * Builds an AuthEncryptViewModel for Koin, taking its repository from the given scope and ignoring
 * any passed parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.auth.AuthEncryptViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthEncryptViewModelFactory : (Scope, ParametersHolder) -> AuthEncryptViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthEncryptViewModel {
        // The repository type is inferred from the constructor parameter.
        return AuthEncryptViewModel(
            repository = scope.get()
        )
    }
}
