/*
 * Builds a SavedViewModel for Koin from one dependency resolved out of the scope and a
 * SavedRowMapper created here rather than resolved.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.saved.SavedRowMapper
import com.fendevo.android.core.ui.fragment.saved.SavedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavedViewModelDefinition : Function2<Scope, ParametersHolder, SavedViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SavedViewModel {
        // Both parameters are looked up only as List, so their element types are not checked here;
        // indexes 0 and 1 must match the constructor order.
        return SavedViewModel(
            scope.get(),
            SavedRowMapper(),
            parameterHolder.elementAt(0, List::class),
            parameterHolder.elementAt(1, List::class),
        )
    }
}
