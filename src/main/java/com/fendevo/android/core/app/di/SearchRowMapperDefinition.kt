/*
 * Koin definition that constructs a new SearchRowMapper without using the scope or any parameters
 * passed with the request.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.searchresult.SearchRowMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRowMapperDefinition : Function2<Scope, ParametersHolder, SearchRowMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchRowMapper {
        return SearchRowMapper()
    }
}
