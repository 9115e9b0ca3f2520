/*
 * Builds a LoadingViewModel for Koin from four repositories, contact, user, menu and timeline, all
 * resolved from the given scope; passed parameters are not read.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.activities.LoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingViewModelFactory : (Scope, ParametersHolder) -> LoadingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadingViewModel {
        return LoadingViewModel(
            contactRepository = scope.get(),
            userRepository = scope.get(),
            menuRepository = scope.get(),
            timelineRepository = scope.get()
        )
    }
}
