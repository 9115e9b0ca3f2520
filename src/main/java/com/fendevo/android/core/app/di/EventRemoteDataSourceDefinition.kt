/*
 * Wraps the scoped EventRetrofitService in EventRetrofitRemote, together with a new
 * EventRemoteResponseMapper, and hands it out as the event remote data source.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.event.remote.EventRemoteDataSource
import com.fendevo.android.core.data.event.remote.EventRemoteResponseMapper
import com.fendevo.android.core.data.event.remote.EventRetrofitRemote
import com.fendevo.android.core.data.event.remote.EventRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, EventRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventRemoteDataSource {
        // The lookup fails unless an EventRetrofitService can be resolved from this scope, such as
        // the one EventRetrofitServiceDefinition builds.
        return EventRetrofitRemote(scope.get<EventRetrofitService>(), EventRemoteResponseMapper())
    }
}
