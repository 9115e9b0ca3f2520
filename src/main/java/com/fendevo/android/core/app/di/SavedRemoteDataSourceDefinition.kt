/*
 * Creates the SavedRemoteDataSource as a SavedRetrofitRemote, pairing the SavedRetrofitService
 * resolved from the Koin scope with a response mapper.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.saved.SavedRemoteDataSource
import com.fendevo.android.core.data.saved.remote.SavedRemoteResponseMapper
import com.fendevo.android.core.data.saved.remote.SavedRetrofitRemote
import com.fendevo.android.core.data.saved.remote.SavedRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavedRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SavedRemoteDataSource> {
    /**
     * The mapper is constructed fresh on each invocation instead of being fetched from the scope,
     * so it needs no Koin definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavedRemoteDataSource = SavedRetrofitRemote(
        scope.get<SavedRetrofitService>(),
        SavedRemoteResponseMapper()
    )
}
