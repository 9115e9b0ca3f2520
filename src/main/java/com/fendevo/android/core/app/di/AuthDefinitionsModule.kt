package com.fendevo.android.core.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The auth area's definitions: the login repository and the login, PIN and preload view models
 * (the *Factory / *Definition objects beside this file).
 */
val authDefinitionsModule = module {

    single(definition = LoginRepositoryDefinition)

    viewModel(definition = AuthLoginViewModelFactory)
    viewModel(definition = AuthEncryptViewModelFactory)
    viewModel(definition = AuthDecryptViewModelDefinition)
    viewModel(definition = LoadingViewModelFactory)
}
