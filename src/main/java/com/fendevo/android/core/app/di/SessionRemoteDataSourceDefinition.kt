/*
 * Creates the SessionRemoteDataSource as a SessionRetrofitRemote that takes the
 * SessionRetrofitService from the Koin scope plus a response mapper.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.session.SessionRemoteDataSource
import com.fendevo.android.core.data.session.remote.SessionRemoteResponseMapper
import com.fendevo.android.core.data.session.remote.SessionRetrofitRemote
import com.fendevo.android.core.data.session.remote.SessionRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SessionRemoteDataSource> {
    /**
     * The SessionRemoteResponseMapper is constructed here on every invocation instead of being
     * resolved, so Koin needs no definition for it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRemoteDataSource = SessionRetrofitRemote(
        scope.get<SessionRetrofitService>(),
        SessionRemoteResponseMapper()
    )
}
