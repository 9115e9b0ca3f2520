/*
 * Builds a SearchViewModel for Koin from two dependencies resolved out of the scope and two List
 * parameters taken by position.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.searchresult.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelDefinition : Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchViewModel {
        // The lists are matched only as List, so callers must pass them in the order the
        // constructor declares.
        return SearchViewModel(
            scope.get(),
            scope.get(),
            parameterHolder.elementAt(0, List::class),
            parameterHolder.elementAt(1, List::class),
        )
    }
}
