/*
 * Builds a SubMenuViewModel for Koin with a menu repository from the scope, a fresh MenuRowMapper,
 * and the menu id read from the parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.submenu.MenuRowMapper
import com.fendevo.android.core.ui.fragment.submenu.SubMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubMenuViewModelFactory : (Scope, ParametersHolder) -> SubMenuViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubMenuViewModel {
        // A MenuId must be passed at index 0.
        return SubMenuViewModel(
            menuRepository = scope.get(),
            rowMapper = MenuRowMapper(),
            menuId = holder.elementAt<MenuId>(0, MenuId::class)
        )
    }
}
