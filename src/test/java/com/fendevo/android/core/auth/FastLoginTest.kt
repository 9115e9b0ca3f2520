package com.fendevo.android.core.auth

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.auth.password.PasswordLoginFragment
import com.fendevo.android.core.auth.pin.PinAuthModule
import com.fendevo.android.core.auth.pin.PinLoginFragment
import com.fendevo.android.core.data.login.LoginDataRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.fragment.settings.PreferencesFragment
import com.fendevo.android.core.ui.fragment.settings.openSettingsAs
import com.fendevo.android.core.ui.fragment.settings.password.PasswordAuthFragment
import com.fendevo.android.core.ui.fragment.settings.shown
import com.fendevo.android.core.views.ProfileSection
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Fast login's branches against the stand-in server: wrong PINs and, after five, the reset to the
 * password login; credentials changed on the server (-4003) reset the module too; back leaves the
 * PIN for the password login; Settings > login method checks the password, then sets up a PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class FastLoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * A getter, so each read resolves from the Koin context of the running test.
     */
    private val storage get() = get<PreferencesUserStorage>(PreferencesUserStorage::class.java)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fiveWrongPinsResetTheModuleAndReturnToThePasswordLogin() {
        val login = pinLoginOf("demo1234")
        val pin = login.requireViewById<EditText>(R.id.pin)
        // Each wrong PIN clears the field and keeps the PIN login, five times over.
        repeat(5) {
            pin.setText("0000")
            waitUntil { pin.text.isEmpty() }
            assertTrue(login.shownModule() is PinLoginFragment)
        }
        // The sixth entry, after five failures, switches to the password login and shows the
        // max-attempts dialog.
        pin.setText("0000")
        waitUntil { login.shownModule() is PasswordLoginFragment }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(login.getString(R.string.auth_error_max_attempts),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString())
        // The module is removed, and offering the fast login is turned back on.
        assertFalse(storage.getUser("anna")!!.hasAuthModule)
        assertTrue(storage.getUser("anna")!!.isOfferAuthModule)
    }

    @Test
    fun credentialsChangedOnTheServerResetTheModule() {
        // PIN 1234 decrypts the stored password, but the server rejects that password. This resets
        // the module, just as five wrong PINs do.
        val login = pinLoginOf("an old password")
        login.requireViewById<EditText>(R.id.pin).setText("1234")
        waitUntil { login.shownModule() is PasswordLoginFragment }
        assertFalse(storage.getUser("anna")!!.hasAuthModule)
        // The test checks only that a dialog shows, not its text.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun backLeavesThePinForThePasswordLogin() {
        val login = pinLoginOf("demo1234")
        login.requireViewById<View>(R.id.back).performClick()
        waitUntil { login.shownModule() is PasswordLoginFragment }
        // Leaving the PIN screen keeps the module: the user still has the PIN module key.
        assertEquals(PinAuthModule.KEY, storage.getUser("anna")!!.authModuleKey)
    }

    @Test
    fun loginMethodChecksThePasswordAndSetsUpAPin() {
        val content = openSettingsAs("anna", "demo1234")
        content.requireViewById<View>(R.id.section_preferences).performClick()
        waitUntil { content.shown() is PreferencesFragment }
        content.requireViewById<View>(R.id.section_login_method).performClick()
        waitUntil { content.shown() is PasswordAuthFragment }

        // A wrong password shows the invalid-password error inline and keeps the same fragment.
        content.requireViewById<EditText>(R.id.edit_input).setText("nope")
        content.requireViewById<View>(R.id.btn_next).performClick()
        assertEquals(content.getString(R.string.auth_pwd_error_invalid),
            content.requireViewById<TextView>(R.id.edit_error).text.toString())
        content.requireViewById<EditText>(R.id.edit_input).setText("demo1234")
        content.requireViewById<View>(R.id.btn_next).performClick()
        // After the correct password, the list of login methods is shown and entry 1 is opened.
        val choices = AppUser().menuList(content)
        AppUser().openEntry(choices, 1)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Entering a PIN in the dialog is enough to save the module: the key is stored before the
        // positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.pin)!!.setText("2468")
        waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.complete)?.visibility == View.VISIBLE }
        assertEquals(PinAuthModule.KEY, storage.getUser("anna")?.authModuleKey)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The preferences screen is rebuilt after the dialog closes. The wait therefore also needs
        // the login-method section back before its subtitle is read.
        waitUntil { content.shown() is PreferencesFragment && content.findViewById<View>(R.id.section_login_method) != null }
        assertEquals("PIN code", content.requireViewById<ProfileSection>(R.id.section_login_method).subtitle)
    }

    @Test
    fun theFastLoginOfferOutlivesARotation() {
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        AppUser().logIn(login.get(), "anna", "demo1234")
        // The offer is a fragment tagged "OfferAuthModules". recreate puts the activity through a
        // configuration change, and declining on the new activity must still lead to
        // ContentActivity.
        waitUntil { login.get().supportFragmentManager.findFragmentByTag("OfferAuthModules") != null }
        login.recreate()
        AppUser().declineFastLogin(login.get())
        assertEquals(ContentActivity::class.java.name, AppUser().nextActivity(login.get()).component?.className)
    }

    /** The login screen of anna, whose PIN 1234 encrypts [password]: it shows the PIN login. */
    private fun pinLoginOf(password: String): LoginActivity {
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val user = User("anna").apply { this.password = password; offerAuthModule = false }
        // encrypt keeps the password under PIN 1234 and save writes the user. offerAuthModule is
        // false, so no setup offer is due.
        runBlocking { LoginDataRepository().encrypt(PinAuthModule(), "1234", user).save() }
        // Naming anna as the last logged-in user lets the login screen open on her stored PIN
        // module. apply updates the in-memory preferences at once.
        SecurePreferences(LibraryApp.getCurrent()).edit().putString(Defines.PREFS_LAST_LOGGED_IN_USER, "anna").apply()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { login.shownModule() is PinLoginFragment }
        return login
    }

    /**
     * The fragment filling R.id.content shows which login module is on screen.
     */
    private fun LoginActivity.shownModule() = supportFragmentManager.findFragmentById(R.id.content)
}
