/*
 * Creates a new SocialRowMapper for each Koin request; it needs nothing from the scope and ignores
 * passed parameters.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.social.list.SocialRowMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialRowMapperFactory : (Scope, ParametersHolder) -> SocialRowMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialRowMapper {
        return SocialRowMapper()
    }
}
