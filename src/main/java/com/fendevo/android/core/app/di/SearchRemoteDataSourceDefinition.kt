/*
 * Creates the SearchRemoteDataSource as a SearchRetrofitRemote, combining the
 * SearchRetrofitService resolved from the Koin scope with a response mapper.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.search.SearchRemoteDataSource
import com.fendevo.android.core.data.search.remote.SearchRemoteResponseMapper
import com.fendevo.android.core.data.search.remote.SearchRetrofitRemote
import com.fendevo.android.core.data.search.remote.SearchRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SearchRemoteDataSource> {
    /**
     * SearchRemoteResponseMapper is built directly on each invocation rather than looked up, so it
     * needs no Koin definition of its own.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRemoteDataSource = SearchRetrofitRemote(
        scope.get<SearchRetrofitService>(),
        SearchRemoteResponseMapper()
    )
}
