/*
 * Builds an AuthDecryptViewModel for Koin, resolving its single constructor dependency from the
 * scope by the type the constructor expects; passed parameters are never read.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.auth.AuthDecryptViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthDecryptViewModelDefinition : Function2<Scope, ParametersHolder, AuthDecryptViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AuthDecryptViewModel {
        return AuthDecryptViewModel(
            scope.get()
        )
    }
}
