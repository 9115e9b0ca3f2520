package com.fendevo.android.core.app.di

import com.welvodex.incrowd.android.framework.services.api.InCrowdKeyManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the InCrowdKeyManager
 */
val InCrowdKeyManagerDefinition: Scope.(ParametersHolder) -> InCrowdKeyManager = {
    InCrowdKeyManager()
}
