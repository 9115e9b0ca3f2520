/*
 * Builds an EditProfileViewModel for Koin from three dependencies resolved from the given scope,
 * each of which must be bound there; passed parameters are unused.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.settings.edit.EditProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditProfileViewModelFactory : (Scope, ParametersHolder) -> EditProfileViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditProfileViewModel {
        return EditProfileViewModel(
            userRepository = scope.get(),
            contactRepository = scope.get(),
            contactDefinitionRowMapper = scope.get()
        )
    }
}
