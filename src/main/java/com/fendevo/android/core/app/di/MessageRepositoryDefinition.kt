/*
 * Builds the domain MessageRepository as a MessageDataRepository that combines the local and
 * remote message sources taken from the Koin scope.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.message.MessageDataRepository
import com.fendevo.android.core.data.message.local.MessageLocalDataSource
import com.fendevo.android.core.data.message.remote.MessageRemoteDataSource
import com.fendevo.android.core.domain.message.MessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageRepositoryDefinition : Function2<Scope, ParametersHolder, MessageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageRepository {
        // Both sources are fetched from the scope rather than built here; the local source goes
        // first and the remote second, matching the constructor order.
        return MessageDataRepository(
            scope.get<MessageLocalDataSource>(),
            scope.get<MessageRemoteDataSource>()
        )
    }
}
