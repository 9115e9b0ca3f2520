package com.fendevo.android.core.app.di

import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.fendevo.android.core.data.common.remote.XICPClientHeaderInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interceptor is built from the LibraryGlobals registered in the scope. Parameters are
 * ignored.
 */
internal val XICPClientHeaderInterceptorFactory: (Scope, ParametersHolder) -> XICPClientHeaderInterceptor = { scope, _ ->
    provideXICPClientHeader(
        scope.get<LibraryGlobals>()
    )
}
