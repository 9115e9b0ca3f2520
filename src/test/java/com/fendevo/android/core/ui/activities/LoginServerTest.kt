/*
 * Runs LoginActivity against the HTTP server that StandInServer starts once for the class, and
 * waits for its asynchronous answers with waitUntil. The password test logs in through AppUser and
 * reads the error dialog that comes back. The PIN test first stores an encrypted PIN login for a
 * user and marks that user as last logged in, so that the activity opens PinLoginFragment in its
 * content frame. Koin is stopped after each test.
 */
package com.fendevo.android.core.ui.activities

import android.widget.EditText
import android.widget.TextView
import com.fendevo.android.core.R
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.auth.pin.PinAuthModule
import com.fendevo.android.core.auth.pin.PinLoginFragment
import com.fendevo.android.core.data.login.LoginDataRepository
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Login against the stand-in server (stubs/server, on the API_URL port 8765). Password: a wrong
 * password shows the server's error (the right one: StartJourneyTest). PIN: the last user's PIN
 * login is shown on start; a wrong PIN is refused, the right one logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class LoginServerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        // The workspace name is set before the activity is built and the login is made.
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppUser().logIn(activity, "anna", "wrong")
        // The server answers off the main thread, so the dialog is polled for rather than asserted
        // straight after the call.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog()
        assertEquals("Wrong username or password", error.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // A refused login starts no activity, so the shadow has no started intent to return.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theLastUsersPinLoginIsShownAndItsPinLogsIn() = runBlocking {
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val user = User("anna").apply { password = "demo1234"; offerAuthModule = false }
        // The PIN login is encrypted from this user with PIN 1234 and saved before the activity
        // starts, so it is there to be found at start.
        LoginDataRepository().encrypt(PinAuthModule(), "1234", user).save()
        // The user is recorded as last logged in through SecurePreferences, and apply writes it
        // before the activity is built.
        SecurePreferences(LibraryApp.getCurrent()).edit().putString(Defines.PREFS_LAST_LOGGED_IN_USER, "anna").apply()

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The PIN fragment is placed asynchronously, so the test waits for it before looking up
        // the PIN field.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is PinLoginFragment }
        val pin = activity.requireViewById<EditText>(R.id.pin)

        pin.setText("0000")
        // A wrong PIN clears the field. The empty text is the sign that the check has ended, and
        // the fragment must still be the PIN one.
        waitUntil { pin.text.isEmpty() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is PinLoginFragment)

        pin.setText("1234")
        // The right PIN leads on to ContentActivity, and the user becomes LibraryApp's current
        // user.
        assertEquals(ContentActivity::class.java.name, AppUser().nextActivity(activity).component?.className)
        assertEquals("anna", LibraryApp.getCurrent().currentUser?.userName)
    }
}
