/*
 * Builds a SocialDetailsViewModel for Koin from two ids and a menu id passed by position, plus
 * repositories and a row mapper from the scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.social.detail.SocialDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialDetailsViewModelFactory : (Scope, ParametersHolder) -> SocialDetailsViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SocialDetailsViewModel {
        // Used only when the menu id value is zero or below.
        val id = holder.elementAt<Id>(0, Id::class)
        val menuId = holder.elementAt<MenuId>(1, MenuId::class)
        // Passed on as the post id.
        val detailsId = holder.elementAt<Id>(2, Id::class)
        // The type is parsed from the menu id even when the fallback id is used.
        val type = SocialType.parse(menuId)
        // A positive menu id takes precedence over the passed id
        val socialMenuId = if (menuId.value > 0) Id.parse(menuId.value) else id

        return SocialDetailsViewModel(
            repository = scope.get(),
            timelineRepository = scope.get(),
            rowMapper = scope.get(),
            type = type,
            menuId = socialMenuId,
            postId = detailsId
        )
    }
}
