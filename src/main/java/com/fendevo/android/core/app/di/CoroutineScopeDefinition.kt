package com.fendevo.android.core.app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Coroutine scope for the repository
 */
val CoroutineScopeDefinition: Scope.(ParametersHolder) -> CoroutineScope = {
    CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
