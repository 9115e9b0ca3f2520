/*
 * Binds SavedRepository to SavedDataRepository, whose only dependency is the SavedRemoteDataSource
 * taken from the Koin scope, so that definition must also be registered.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.saved.SavedDataRepository
import com.fendevo.android.core.data.saved.SavedRemoteDataSource
import com.fendevo.android.core.domain.saved.SavedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavedRepositoryDefinition : Function2<Scope, ParametersHolder, SavedRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavedRepository = SavedDataRepository(
        scope.get<SavedRemoteDataSource>()
    )
}
