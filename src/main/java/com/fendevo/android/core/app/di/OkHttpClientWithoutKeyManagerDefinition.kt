/*
 * Builds an OkHttpClient through the same provideOkHttpClient call as the key-manager definition,
 * passing the same three interceptors and LibraryGlobals from the scope.
 */
package com.fendevo.android.core.app.di

import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.fendevo.android.core.data.common.remote.ErrorInterceptor
import com.fendevo.android.core.data.common.remote.SessionHeaderInterceptor
import com.fendevo.android.core.data.common.remote.XICPClientHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientWithoutKeyManagerDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * The literal null in the key manager slot is the only difference, so no InCrowdKeyManager is
     * resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = provideOkHttpClient(
        scope.get<XICPClientHeaderInterceptor>(),
        scope.get<SessionHeaderInterceptor>(),
        scope.get<ErrorInterceptor>(),
        null,
        scope.get<LibraryGlobals>()
    )
}
