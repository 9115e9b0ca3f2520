package com.fendevo.android.core.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.auth.pin.PinAuthModule
import com.fendevo.android.core.auth.pin.PinLoginFragment
import com.fendevo.android.core.data.login.LoginDataRepository
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.Socket

/**
 * Login against the stand-in server (stubs/server, on the API_URL port 8765). Password: a wrong
 * password shows the server's error; the right one offers a fast login and, once that is declined,
 * opens the content activity. PIN: the last user's PIN login is shown on start; a wrong PIN is
 * refused, the right one logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class LoginServerTest {
    private var server: Process? = null

    @Before
    fun setUp() {
        // A server already listening on the port (another run) serves as well.
        if (!isListening()) {
            server = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$PORT")
                .redirectErrorStream(true).redirectOutput(File("target/login-test-server.log")).start()
            waitUntil("the stand-in server listens") { isListening() }
        }
    }

    @After
    fun tearDown() {
        server?.destroy()
        stopKoin()
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneOpensTheContent() {
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = activity.findViewById<EditText>(R.id.password)!!
        activity.findViewById<EditText>(R.id.username)!!.setText("anna")

        password.setText("wrong")
        activity.findViewById<View>(R.id.submit)!!.performClick()
        waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog()
        assertEquals("Wrong username or password", error.findViewById<TextView>(android.R.id.message)?.text?.toString())
        error.dismiss()

        password.setText("demo1234")
        activity.findViewById<View>(R.id.submit)!!.performClick()
        waitUntil("the fast login offer") {
            activity.supportFragmentManager.findFragmentByTag("OfferAuthModules")?.isResumed == true
        }
        val offer = activity.supportFragmentManager.findFragmentByTag("OfferAuthModules") as AppCompatDialogFragment
        val options = findRecyclerView(offer.dialog!!.window!!.decorView)!!
        waitUntil("the offered options") { options.childCount > 0 }
        // The first option is "none": password login only
        options.getChildAt(0).performClick()

        var next = shadowOf(activity).nextStartedActivity
        waitUntil("the content activity") {
            next = next ?: shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(ContentActivity::class.java.name, next!!.component?.className)
        assertNotNull(LibraryApp.getCurrent().currentSession)
        assertEquals("anna", LibraryApp.getCurrent().currentUser?.userName)
    }

    @Test
    fun theLastUsersPinLoginIsShownAndItsPinLogsIn() = runBlocking {
        LibraryApp.getCurrent().lastWhitelabelString = "demo"
        val user = User("anna").apply { password = "demo1234"; offerAuthModule = false }
        LoginDataRepository().encrypt(PinAuthModule(), "1234", user).save()
        SecurePreferences(LibraryApp.getCurrent()).edit().putString(Defines.PREFS_LAST_LOGGED_IN_USER, "anna").apply()

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil("the PIN login") { activity.supportFragmentManager.findFragmentById(R.id.content) is PinLoginFragment }
        ShadowLooper.idleMainLooper()
        val pin = activity.findViewById<EditText>(R.id.pin)!!

        pin.setText("0000")
        waitUntil("the wrong PIN refused") { pin.text.isEmpty() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is PinLoginFragment)

        pin.setText("1234")
        var next = shadowOf(activity).nextStartedActivity
        waitUntil("the content activity") {
            next = next ?: shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(ContentActivity::class.java.name, next!!.component?.className)
        assertEquals("anna", LibraryApp.getCurrent().currentUser?.userName)
    }

    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }

    private fun isListening() = runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private companion object {
        const val PORT = 8765
    }
}
