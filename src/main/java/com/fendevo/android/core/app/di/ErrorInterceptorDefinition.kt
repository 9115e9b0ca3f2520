package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.common.remote.ErrorInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the error interceptor
 */
val ErrorInterceptorDefinition: Scope.(ParametersHolder) -> ErrorInterceptor = {
    ErrorInterceptor()
}
