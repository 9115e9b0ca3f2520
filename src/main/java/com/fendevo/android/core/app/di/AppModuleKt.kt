/*
 * Registers the app-wide singletons in a Koin module: library globals, an intent builder, the Room
 * database, styling, attachment handling, user storage and a Glide helper. Koin builds each
 * binding once, when it is first requested, and then shares it. Bindings obtain their dependencies
 * through get(), so the styling, attachment and user-storage objects are wired from the database,
 * globals, intent builder and application context held in the same container.
 */
package com.fendevo.android.core.app.di

import android.content.Context
import androidx.room.Room
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.app.attachment.AttachmentController
import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.data.file.FileRepository
import com.fendevo.android.core.data.styling.local.StylingLocalDataSource
import com.fendevo.android.core.data.styling.local.StylingLocalRepository
import com.fendevo.android.core.database.AppDatabase
import com.fendevo.android.core.utils.DynamicStyler
import com.fendevo.android.core.utils.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import java.io.File

val appModule = module {
    // Binding globals to the single-active app instance
    single<LibraryGlobals> { LibraryApp.getGlobals() }

    // To build intents
    single { IntentBuilder() }

    // Database
    single {
        // If the stored schema version has no migration path, fallbackToDestructiveMigration makes
        // Room drop and recreate the tables, so cached styling data is lost rather than the app
        // crashing.
        Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "incrowd_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    // Styling
    single<StylingLocalDataSource> { StylingLocalRepository(get<AppDatabase>().styleDao(), get<AppDatabase>().colorDao(), get<AppDatabase>().colorArrayDao(), get<AppDatabase>().fontDao()) }
    // The flag is true only when the whitelabel string ID equals the single-app ID, with both
    // values read from the shared globals.
    single { DynamicStyler(get<StylingLocalDataSource>(), get<LibraryGlobals>().WHITELABEL_STRING_ID == get<LibraryGlobals>().SINGLE_APP_ID) }

    // To handle opening and caching attachments
    single {
        // These are File paths only and no directories are created here. Downloads sit under the
        // cache directory, which the system may clear.
        val cacheFilesFolder = File(androidApplication().cacheDir, "attachments")
        val filesDownloadsFolder = File(cacheFilesFolder, "downloads")
        // Offline-available files go in filesDir, which the system does not clear like the cache,
        // so they persist.
        val filesAvailableFolder = File(androidApplication().filesDir, "offline_available")
        AttachmentController(filesAvailableFolder, filesDownloadsFolder, get<FileRepository>(), get<IntentBuilder>())
    }

    // Singleton for convenient access to the user
    single { PreferencesUserStorage(androidApplication()) }

    // Set up a global handler for image stuff using Glide
    single { GlideUtils(CoroutineScope(SupervisorJob() + Dispatchers.Main)) }
}
