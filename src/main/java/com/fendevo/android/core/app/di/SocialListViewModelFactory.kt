/*
 * Builds a SocialListViewModel for Koin, choosing a society id from the menu id or a fallback id
 * passed by position, with repository and row mapper from the scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.social.list.SocialListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListViewModelFactory : (Scope, ParametersHolder) -> SocialListViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SocialListViewModel {
        // Fallback id at index 0, used only when the menu id value is not positive.
        val id = holder.elementAt<Id>(0, Id::class)
        val menuId = holder.elementAt<MenuId>(1, MenuId::class)
        // The type always follows the menu id.
        val type = SocialType.parse(menuId)
        // A positive menu id takes precedence over the passed id
        val socialMenuId = if (menuId.value > 0) Id.parse(menuId.value) else id

        return SocialListViewModel(
            repository = scope.get(),
            rowMapper = scope.get(),
            type = type,
            societyId = socialMenuId
        )
    }
}
