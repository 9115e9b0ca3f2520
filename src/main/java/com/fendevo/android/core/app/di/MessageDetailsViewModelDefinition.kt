/*
 * Builds a MessageDetailsViewModel for Koin from four dependencies resolved out of the scope by
 * type, plus two values supplied by the caller: a MenuId and an Id.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.item.message.MessageDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageDetailsViewModelDefinition :
    Function2<Scope, ParametersHolder, MessageDetailsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MessageDetailsViewModel {
        // Parameter order is fixed: index 0 must be the MenuId and index 1 the Id, and Koin fails
        // at creation if either is missing or has another type.
        return MessageDetailsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            parameterHolder.elementAt<MenuId>(0, MenuId::class),
            parameterHolder.elementAt<Id>(1, Id::class),
        )
    }
}
