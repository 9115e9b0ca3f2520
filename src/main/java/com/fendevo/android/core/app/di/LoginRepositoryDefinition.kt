package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.login.LoginDataRepository
import com.fendevo.android.core.data.login.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton for the login repository
 */
val LoginRepositoryDefinition: Scope.(ParametersHolder) -> LoginRepository = {
    LoginDataRepository()
}
