/*
 * Builds a LinkDetailsViewModel for Koin with repository and mapper from the scope and menu and
 * item ids from the parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.link.LinkDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkDetailsViewModelFactory : (Scope, ParametersHolder) -> LinkDetailsViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): LinkDetailsViewModel {
        // Parameters are positional: a MenuId at index 0, an Id at index 1.
        return LinkDetailsViewModel(
            repository = scope.get(),
            mapper = scope.get(),
            menuId = holder.elementAt<MenuId>(0, MenuId::class),
            id = holder.elementAt<Id>(1, Id::class)
        )
    }
}
