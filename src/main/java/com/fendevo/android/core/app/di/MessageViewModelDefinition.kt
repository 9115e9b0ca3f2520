/*
 * Builds a MessageViewModel for Koin from two dependencies resolved out of the scope and two
 * values passed at the call site.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.item.message.MessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageViewModelDefinition : Function2<Scope, ParametersHolder, MessageViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MessageViewModel {
        // Callers must pass the MenuId first and a String second; swapping them breaks the typed
        // lookup when the view model is created.
        return MessageViewModel(
            scope.get(),
            scope.get(),
            parameterHolder.elementAt<MenuId>(0, MenuId::class),
            parameterHolder.elementAt<String>(1, String::class),
        )
    }
}
