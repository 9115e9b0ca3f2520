/*
 * Builds a SocialLikesViewModel for Koin with a repository from the scope, a new
 * SocialLikerRowMapper per instance, and a comment id read from the parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.ui.fragment.social.likes.SocialLikerRowMapper
import com.fendevo.android.core.ui.fragment.social.likes.SocialLikesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialLikesViewModelFactory : (Scope, ParametersHolder) -> SocialLikesViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SocialLikesViewModel {
        // An Id must be passed at index 0.
        return SocialLikesViewModel(
            repository = scope.get(),
            rowMapper = SocialLikerRowMapper(),
            commentId = holder.elementAt<Id>(0, Id::class)
        )
    }
}
