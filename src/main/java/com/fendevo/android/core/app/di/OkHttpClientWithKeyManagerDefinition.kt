/*
 * Builds an OkHttpClient for Koin by pulling the three header and error interceptors, an
 * InCrowdKeyManager and LibraryGlobals out of the scope and handing them to provideOkHttpClient in
 * that argument order.
 */
package com.fendevo.android.core.app.di

import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.welvodex.incrowd.android.framework.services.api.InCrowdKeyManager
import com.fendevo.android.core.data.common.remote.ErrorInterceptor
import com.fendevo.android.core.data.common.remote.SessionHeaderInterceptor
import com.fendevo.android.core.data.common.remote.XICPClientHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientWithKeyManagerDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * The key manager goes in non-null here, and every scope.get throws if Koin holds no matching
     * definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = provideOkHttpClient(
        scope.get<XICPClientHeaderInterceptor>(),
        scope.get<SessionHeaderInterceptor>(),
        scope.get<ErrorInterceptor>(),
        scope.get<InCrowdKeyManager>(),
        scope.get<LibraryGlobals>()
    )
}
