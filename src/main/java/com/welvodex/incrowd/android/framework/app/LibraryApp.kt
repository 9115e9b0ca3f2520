package com.welvodex.incrowd.android.framework.app

import android.app.Application
import android.content.Intent
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.Defines
import com.fendevo.android.core.app.di.appModule
import com.fendevo.android.core.app.di.authDefinitionsModule
import com.fendevo.android.core.app.di.contentDataModule
import com.fendevo.android.core.app.di.dataModule
import com.fendevo.android.core.app.di.uiDefinitionsModule
import com.fendevo.android.core.app.di.uiModule
import com.fendevo.android.core.app.migrate.CleanAttachmentsMigration
import com.fendevo.android.core.app.migrate.Migration
import com.fendevo.android.core.app.migrate.MigrationController
import com.fendevo.android.core.app.migrate.NotificationSettingsMigration
import com.fendevo.android.core.app.migrate.ResetAuthModuleUserMigration
import com.fendevo.android.core.app.migrate.UserMigrationController
import com.fendevo.android.core.app.notification.FirebaseNotificationController
import com.fendevo.android.core.app.notification.NotificationController
import com.fendevo.android.core.auth.AuthFactory
import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.domain.session.SessionEntity
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import com.fendevo.android.core.utils.DynamicStyler
import com.fendevo.android.core.utils.GlideUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

/**
 * The application: starts dependency injection and holds what the whole app shares — the build's
 * globals, the styler, the picked workspace, the session and the logged in user.
 */
class LibraryApp : Application() {

    companion object {
        private lateinit var instance: LibraryApp

        @JvmStatic
        fun getCurrent(): LibraryApp = instance

        @JvmStatic
        fun getGlobals(): LibraryGlobals = instance.globals

        @JvmStatic
        val styler: DynamicStyler
            get() = KoinJavaComponent.get(DynamicStyler::class.java)

        @JvmStatic
        fun getGlideUtils(): GlideUtils = KoinJavaComponent.get(GlideUtils::class.java)
    }

    private lateinit var globals: LibraryGlobals

    private val preferences by lazy { SecurePreferences(this) }

    val authFactory by lazy { AuthFactory() }

    /** Push notifications: the device's token and the display of received notifications. */
    val notificationController: NotificationController by lazy { FirebaseNotificationController() }

    /** The workspace (white label) the user picked; null before one is picked. */
    var lastWhitelabelString: String?
        get() = preferences.getString(Defines.PREFS_LAST_WHITELABEL_ID, null)
        set(value) = preferences.edit().putString(Defines.PREFS_LAST_WHITELABEL_ID, value).apply()

    /** The registration page of the picked workspace. */
    var whitelabelRegUrl: String?
        get() = preferences.getString(Defines.PREFS_WHITELABEL_REG_URL, null)
        set(value) = preferences.edit().putString(Defines.PREFS_WHITELABEL_REG_URL, value).apply()

    /** The session of the logged in user; null when nobody is logged in. */
    val currentSession: SessionEntity?
        get() = KoinJavaComponent.get<SessionRepository>(SessionRepository::class.java).session

    val isCurrentSessionValid: Boolean
        get() = currentSession?.isValid() == true

    /**
     * The logged in user: the one set last, else the stored user of the current session.
     */
    var currentUser: User? = null
        get() = field ?: currentSession?.let {
            KoinJavaComponent.get<PreferencesUserStorage>(PreferencesUserStorage::class.java).getUser(it.userId)
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        globals = LibraryGlobals(this)
        registerActivityLifecycleCallbacks(MultitaskingTracker.getInstance())
        startKoin {
            androidContext(this@LibraryApp)
            modules(appModule, dataModule, contentDataModule, authDefinitionsModule, uiModule, uiDefinitionsModule)
        }
        notificationController.init(this)
        performMigrations()
    }

    /**
     * Runs the migrations not run yet on this device: the app's, and once for the users stored
     * before version 2 those users' own (a user created later needs none).
     */
    fun performMigrations() {
        MigrationController(this).apply {
            add(1, CleanAttachmentsMigration())
            add(2, Migration { controller ->
                val storage = KoinJavaComponent.get<PreferencesUserStorage>(PreferencesUserStorage::class.java)
                for (user in storage.getAvailableUsers().mapNotNull { storage.getUser(it) }) {
                    UserMigrationController(controller.context, user).apply {
                        add(1, NotificationSettingsMigration())
                        add(2, ResetAuthModuleUserMigration())
                    }.performMigrations()
                    user.save()
                }
            })
        }.performMigrations()
    }

    /**
     * Ends the session, forgets the user and starts over at the workspace's login.
     */
    fun logout() {
        KoinJavaComponent.get<SessionRepository>(SessionRepository::class.java).logout()
        currentUser = null
        startActivity(Intent(this, ThemeLoadingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
