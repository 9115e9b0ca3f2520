/*
 * Wraps the scoped MessageRetrofitService in MessageRetrofitRemote, together with a new
 * MessageRemoteResponseMapper, and hands it out as the message remote data source.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.message.remote.MessageRemoteDataSource
import com.fendevo.android.core.data.message.remote.MessageRemoteResponseMapper
import com.fendevo.android.core.data.message.remote.MessageRetrofitRemote
import com.fendevo.android.core.data.message.remote.MessageRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, MessageRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageRemoteDataSource {
        // The lookup fails unless a MessageRetrofitService can be resolved from this scope, such
        // as the one MessageRetrofitServiceDefinition builds.
        return MessageRetrofitRemote(scope.get<MessageRetrofitService>(), MessageRemoteResponseMapper())
    }
}
