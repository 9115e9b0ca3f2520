/*
 * Creates a PasswordChangeViewModel for Koin, resolving its only constructor argument from the
 * scope by type; any parameters supplied with the request are not read.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordChangeViewModelDefinition : Function2<Scope, ParametersHolder, PasswordChangeViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PasswordChangeViewModel {
        return PasswordChangeViewModel(
            scope.get()
        )
    }
}
