/*
 * Drives LoginActivity under Robolectric with LibraryApp as the application and checks its button
 * handling without any server. Validation results are read as the EditText errors. The forgot and
 * register clicks are checked by reading, from the activity's shadow, the intents they start. Each
 * test builds a fresh activity, and Koin is stopped after each one so that the next test's
 * application can start it again.
 */
package com.fendevo.android.core.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.fendevo.android.core.R
import com.welvodex.incrowd.android.framework.app.LibraryApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The password login screen: empty fields are refused with their messages, forgot-password opens
 * the browser at the workspace's page and sign up opens the registration page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class LoginActivityTest {

    /**
     * Koin's context is global to the process, and startKoin refuses a second start while one is
     * running. Stopping it here lets the next test's application start its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun emptyUsernameOrPasswordIsRefused() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val username = activity.findViewById<EditText>(R.id.username)!!
        val password = activity.findViewById<EditText>(R.id.password)!!

        // With both fields empty, only the username error is checked here; the password error is
        // checked once a name is filled in.
        activity.findViewById<View>(R.id.submit)!!.performClick()
        assertEquals(activity.getString(R.string.auth_pwd_error_no_username), username.error?.toString())

        // With a user name set, the same click now fails on the password, so the password field
        // carries the error.
        username.setText("anna")
        activity.findViewById<View>(R.id.submit)!!.performClick()
        assertEquals(activity.getString(R.string.auth_pwd_error_no_password), password.error?.toString())
    }

    @Test
    fun forgotPasswordOpensTheBrowserAndSignUpTheRegistrationPage() {
        // The registration URL is set on LibraryApp before the activity is built.
        LibraryApp.getCurrent().whitelabelRegUrl = "http://127.0.0.1:8765/register"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs any tasks that setup posted to the main looper before the clicks are made.
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.forgot)!!.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue. So the later
        // call reads the register intent and not this browser intent again.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The forgot-password path from LibraryApp's globals is compared as a Uri, since the
        // intent carries its data as a Uri.
        assertEquals(Uri.parse(LibraryApp.getGlobals().API_PATH_FORGOT_PASS), browser.data)

        activity.findViewById<View>(R.id.register)!!.performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
