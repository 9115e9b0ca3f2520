/*
 * Opens the content screen in Robolectric after logging the user in through the shared test
 * helpers, then forces each kind of server error and reads the text of the dialog that results.
 * Errors come in three ways: the session is changed through serverAnswer before the screen opens,
 * the Retrofit instance in Koin is swapped for one pointing at a closed port, or onError is called
 * directly on a built activity. Status lookups are steered by replacing StatusDataRepository in
 * Koin with one whose source reads a local variable the test changes between calls. shownMessage
 * waits for the nth dialog so each check reads a new dialog, and confirmLeadsToWorkspace checks
 * that accepting a logout dialog returns to the workspace screen with no session.
 */
package com.fendevo.android.core.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.app.logInAnna
import com.fendevo.android.core.app.serverAnswer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.data.service.StatusDataRepository
import com.fendevo.android.core.data.service.StatusRemoteDataSource
import com.fendevo.android.core.domain.service.StatusEntity
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.ServerSocket
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The content screen's answers to the server's errors: a session the server no longer knows and
 * changed credentials end the session after their dialog; a server failure shows the service's
 * status; an unreachable server, no connection.
 */
@RunWith(RobolectricTestRunner::class)
class ContentActivityErrorTest {

    /**
     * Stopping Koin after each test drops the module overrides loaded here, so they do not leak
     * into the next test.
     */
    @After
    fun tearDown() = stopKoin()

    /** The message of the [count]th dialog shown, once it shows. */
    private fun shownMessage(count: Int = 1): String? {
        // Counting dialogs makes a later call wait for a new dialog instead of reading the one an
        // earlier error left on screen.
        waitUntil { ShadowDialog.getShownDialogs().size >= count && ShadowDialog.getLatestDialog().isShowing }
        // Gives null when the latest dialog has no message view.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun confirmLeadsToWorkspace() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // The next activity is read from the application's shadow, since the logout start goes
        // through the application rather than the content screen.
        waitUntil { next = shadowOf(LibraryApp.getCurrent()).nextStartedActivity; next != null }
        assertEquals(ThemeLoadingActivity::class.java.name, next!!.component!!.className)
        // The session is expected to be gone once the dialog is confirmed.
        assertNull(LibraryApp.getCurrent().currentSession)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsShowsSessionExpiredAndLogsOut() {
        val session = logInAnna()
        // The session's token is passed to serverAnswer with DELETE before the screen opens; the
        // dialog checked below is the session-expired one.
        serverAnswer("DELETE", "session", session.sessionToken)
        val intent = get<IntentBuilder>(IntentBuilder::class.java)
            .openContentActivity(session.whitelabelId, session.userId, Route.createRoute("menu/13"))
        AppUser().start(ContentActivity::class.java, intent)

        assertEquals("Your session has expired. Please log in again.", shownMessage())
        confirmLeadsToWorkspace()
    }

    @Test
    fun anUnreachableServerShowsNoConnection() {
        val session = logInAnna()
        // Binding port 0 picks a free port, and use closes the socket at once, leaving a port
        // where connections are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Replaces only the Retrofit single, after the login, so the login still used the real
        // server; the ObjectMapper and OkHttpClient come from Koin as before.
        loadKoinModules(module {
            single<Retrofit> {
                Retrofit.Builder().baseUrl("http://127.0.0.1:$closedPort/")
                    .addConverterFactory(JacksonConverterFactory.create(get<ObjectMapper>())).client(get<OkHttpClient>()).build()
            }
        })
        val intent = get<IntentBuilder>(IntentBuilder::class.java)
            .openContentActivity(session.whitelabelId, session.userId, Route.createRoute("menu/13"))
        AppUser().start(ContentActivity::class.java, intent)

        assertEquals("No connection. Please check your network and try again.", shownMessage())
    }

    @Test
    fun serverFailuresShowTheMaintenanceStatusAndChangedCredentialsLogOut() {
        logInAnna()
        // Built directly with no intent, so errors are fed through onError instead of through
        // network calls.
        val content = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        // The stand-in server's status is the normal one: no maintenance
        content.onError(IncrowdException(500))
        assertEquals("The service is not available at the moment. Please try again later.", shownMessage())

        // The fake status source reads this variable on every call, so changing it below changes
        // what the next lookup answers; null makes the lookup throw IncrowdException(702).
        var status: StatusEntity? = StatusEntity("critical", "Planned works until 2:00.", true)
        // Keeps the ExternalScope from Koin and swaps only the remote source.
        loadKoinModules(module {
            single {
                StatusDataRepository(object : StatusRemoteDataSource {
                    override suspend fun loadStatusMessage() = status ?: throw IncrowdException(702)
                }, get(named("ExternalScope")))
            }
        })
        content.onError(IncrowdException(503, "Service Unavailable"))
        // A 503 with a critical status shows the maintenance text followed by the status message
        // on a new line.
        assertEquals("The service is down for maintenance.\nPlanned works until 2:00.", shownMessage(2))
        status = null
        // With the status source failing, a 502 falls back to the generic unavailable text.
        content.onError(IncrowdException(502))
        assertEquals("The service is not available at the moment. Please try again later.", shownMessage(3))

        // Code -4003 leads to the changed-details dialog, which must log out like the expired
        // session.
        content.onError(IncrowdException(-4003, "Wrong username or password"))
        assertEquals("Your login details have changed. Please log in again.", shownMessage(4))
        confirmLeadsToWorkspace()
    }
}
