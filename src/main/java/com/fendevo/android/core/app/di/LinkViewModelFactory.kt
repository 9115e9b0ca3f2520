/*
 * Builds a LinkViewModel for Koin, resolving repository and mapper from the scope and reading the
 * menu id from the call's parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.link.LinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkViewModelFactory : (Scope, ParametersHolder) -> LinkViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): LinkViewModel {
        // A MenuId must be at index 0.
        return LinkViewModel(
            repository = scope.get(),
            mapper = scope.get(),
            menuId = holder.elementAt<MenuId>(0, MenuId::class)
        )
    }
}
