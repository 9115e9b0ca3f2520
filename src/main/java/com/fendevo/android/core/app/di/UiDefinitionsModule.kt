/*
 * Registers the view models of the sub-menu, link, social, profile, message, timeline, saved and
 * search screens, along with three row mappers.
 */
package com.fendevo.android.core.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ui area's view model and row mapper definitions (the *Factory / *Definition objects beside
 * this file).
 */
val uiDefinitionsModule = module {

    viewModel(definition = SubMenuViewModelFactory)
    viewModel(definition = LinkViewModelFactory)
    viewModel(definition = LinkDetailsViewModelFactory)

    // A factory entry builds a new row mapper on every request.
    factory(definition = SocialRowMapperFactory)
    viewModel(definition = SocialListViewModelFactory)
    viewModel(definition = SocialDetailsViewModelFactory)
    viewModel(definition = SocialLikesViewModelFactory)
    viewModel(definition = SocialPostViewModelFactory)
    viewModel(definition = EditProfileViewModelFactory)
    viewModel(definition = PasswordChangeViewModelDefinition)

    factory(definition = MessageRowMapperDefinition)
    viewModel(definition = MessageViewModelDefinition)
    viewModel(definition = MessageDetailsViewModelDefinition)

    viewModel(definition = TimelinePageViewModelFactory)
    viewModel(definition = SavedViewModelDefinition)
    // Unlike the other two row mappers, this one is a single, so one instance is shared by every
    // request.
    single(definition = SearchRowMapperDefinition)
    viewModel(definition = SearchViewModelDefinition)
}
