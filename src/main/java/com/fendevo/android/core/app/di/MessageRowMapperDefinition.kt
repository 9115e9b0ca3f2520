/*
 * Koin definition that creates a new MessageRowMapper with no dependencies, ignoring both the
 * scope and any parameters passed with the request.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.item.message.MessageRowMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageRowMapperDefinition : Function2<Scope, ParametersHolder, MessageRowMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MessageRowMapper {
        return MessageRowMapper()
    }
}
