/*
 * Binds SearchRepository to SearchDataRepository, which receives only the SearchRemoteDataSource
 * from the Koin scope, so that definition has to be registered alongside this one.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.search.SearchDataRepository
import com.fendevo.android.core.data.search.SearchRemoteDataSource
import com.fendevo.android.core.domain.search.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository = SearchDataRepository(
        scope.get<SearchRemoteDataSource>()
    )
}
