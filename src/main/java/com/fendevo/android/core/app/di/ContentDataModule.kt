/*
 * Registers in Koin, area by area, the objects that fetch and store content: a Retrofit service, a
 * remote data source, for most areas a local data source, and a repository. Every entry is a
 * single, so Koin builds it on its first request and then hands out that one instance, even for
 * the contact and location entries whose definitions are named Factory.
 */
package com.fendevo.android.core.app.di

import org.koin.dsl.module

/**
 * The data behind the content screens: messages, events, contacts, locations, links, social,
 * saved items and search.
 */
val contentDataModule = module {

    // Each area lists its service first, then its data sources, then its repository.
    single(definition = MessageRetrofitServiceDefinition)
    single(definition = MessageRemoteDataSourceDefinition)
    single(definition = MessageLocalDataSourceDefinition)
    single(definition = MessageRepositoryDefinition)

    single(definition = EventRetrofitServiceDefinition)
    single(definition = EventRemoteDataSourceDefinition)
    single(definition = EventLocalDataSourceDefinition)
    single(definition = EventRepositoryDefinition)

    single(definition = ContactRetrofitServiceDefinition)
    single(definition = ContactRemoteDataSourceFactory)
    single(definition = ContactLocalDataSourceFactory)
    single(definition = ContactRepositoryFactory)

    single(definition = LocationRetrofitServiceFactory)
    single(definition = LocationRemoteDataSourceFactory)
    single(definition = LocationLocalDataSourceFactory)
    single(definition = LocationRepositoryFactory)

    single(definition = LinkRetrofitServiceDefinition)
    single(definition = LinkRemoteDataSourceDefinition)
    single(definition = LinkLocalDataSourceDefinition)
    single(definition = LinkRepositoryDefinition)

    // Social has no local data source here, and neither do saved items or search below.
    single(definition = SocialRetrofitServiceDefinition)
    single(definition = SocialRemoteDataSourceDefinition)
    single(definition = SocialRepositoryDefinition)

    // Saved items and search results are kept in their repositories, shared by every screen.
    single(definition = SavedRetrofitServiceDefinition)
    single(definition = SavedRemoteDataSourceDefinition)
    single(definition = SavedRepositoryDefinition)

    single(definition = SearchRetrofitServiceFactory)
    single(definition = SearchRemoteDataSourceDefinition)
    single(definition = SearchRepositoryDefinition)
}
