/*
 * Builds an AuthLoginViewModel for Koin, resolving both its repository and session repository from
 * the given scope; passed parameters are not read.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.auth.AuthLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthLoginViewModelFactory : (Scope, ParametersHolder) -> AuthLoginViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthLoginViewModel {
        return AuthLoginViewModel(
            repository = scope.get(),
            sessionRepository = scope.get()
        )
    }
}
