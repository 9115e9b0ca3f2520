/*
 * Builds an older version's leftovers by hand, then runs performMigrations twice. The first run
 * must clean the attachment, reset the stored user's fast login and move the push preference onto
 * the user. The second run, with the stored version already set, must leave the newer state alone.
 */
package com.fendevo.android.core.app.migrate

import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.auth.User
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.app.LibraryApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The start-up migrations on a device an older version left behind: downloaded attachments are
 * cleaned, a stored user gets the old push setting and is offered a fast login again, and all of
 * it happens once.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anOlderVersionsAttachmentsAndUsersAreMigratedOnce() {
        val app = LibraryApp.getCurrent()
        val preferences = SecurePreferences(app)
        // Parent directories are created first so writeText has a place to write.
        val download = File(app.cacheDir, "attachments/downloads/old.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }
        User("anna").apply { apiUserId = 1000; authModuleKey = "pin_code_auth_module"; encryptedPassword = "secret"; offerAuthModule = false }.save()
        // Removing the migration version makes the device look never migrated. The push key
        // carries user id 1000, the apiUserId saved above. commit writes at once, so the
        // migrations read the value.
        preferences.edit().remove("migration.version")
            .putBoolean("incrowd.framework.PreferenceDefines__store_push_enabled_user_1000", false).commit()

        app.performMigrations()

        assertFalse(download.exists())
        val anna = get<PreferencesUserStorage>(PreferencesUserStorage::class.java).getUser("anna")!!
        assertNull(anna.authModuleKey)
        assertEquals("", anna.encryptedPassword)
        assertTrue(anna.isOfferAuthModule)
        assertFalse(anna.isNotificationAvailable)
        assertFalse(preferences.contains("incrowd.framework.PreferenceDefines__store_push_enabled_user_1000"))
        // The default -1 would show that the version was never written; 2 is the value the run
        // stores.
        assertEquals(2, preferences.getInt("migration.version", -1))

        // A fast login set up afterwards stays
        anna.apply { authModuleKey = "pin_code_auth_module"; offerAuthModule = false }.save()
        // The file is written again and must survive, because the stored version 2 now skips the
        // migrations.
        download.writeText("pdf")
        app.performMigrations()
        assertTrue(download.exists())
        assertEquals("pin_code_auth_module", get<PreferencesUserStorage>(PreferencesUserStorage::class.java).getUser("anna")!!.authModuleKey)
    }
}
