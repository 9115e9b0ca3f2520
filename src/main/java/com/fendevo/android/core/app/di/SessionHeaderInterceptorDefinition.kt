/*
 * Supplies a SessionHeaderInterceptor that needs no dependencies, so both the scope and the
 * parameters go unused.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.common.remote.SessionHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionHeaderInterceptorDefinition : Function2<Scope, ParametersHolder, SessionHeaderInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionHeaderInterceptor {
        // A new instance is constructed every time this function runs.
        return SessionHeaderInterceptor()
    }
}
