package com.fendevo.android.core.app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.allViews
import com.fendevo.android.core.app.logInAnna
import com.fendevo.android.core.app.serverAnswer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.domain.session.SessionEntity
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.google.firebase.messaging.RemoteMessage
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push as the device gets it: a new token reaches the stand-in server with the user's setting; a
 * received message is shown on its channel, grouped per user, and opening it shows its content.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * These are getters, so each access reads the current application and the shadow of its
     * NotificationManager.
     */
    private val app get() = LibraryApp.getCurrent()
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Lazy, so the service is set up on first use, after setUp has logged in.
     */
    private val service by lazy { Robolectric.setupService(FirebaseNotificationService::class.java) }
    private lateinit var session: SessionEntity

    @Before
    fun setUp() {
        session = logInAnna()
        // Granted up front so the runtime notification permission does not hold back posting.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Only a data map is set. The spread turns the pairs into that map, so a key left out is
     * simply absent.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    private fun Notification.title() = extras.getString(NotificationCompat.EXTRA_TITLE)

    @Test
    fun aNewTokenIsSentAndAPushIsShownAndOpensItsContent() {
        service.onNewToken("device-1")
        // The token reaches the server in the background, so the server is polled until its
        // notifications entry is no longer null. The stored token is then compared with the exact
        // string the server keeps, which is not the string passed in.
        waitUntil { !serverAnswer("GET", "session/notifications", session.sessionToken)["notifications"].isNull }
        val stored = serverAnswer("GET", "session/notifications", session.sessionToken)["notifications"]
        assertEquals("ZGV2aWNlLTE=", stored["token"].asText())
        assertTrue(stored["enabled"].asBoolean())

        push("title" to "New colleague", "body" to "Say <b>hello</b>", "route" to "menu/13", "user_id" to "${session.userId}",
            "whitelabel_id" to "${session.whitelabelId}", "item_id" to "301", "channel" to "item.pushed", "username" to "anna")
        // Five channels exist once the first message has been shown.
        assertEquals(5, manager.notificationChannels.size)
        // The notification id is the item_id, 301.
        val shown = manager.getNotification(301)
        assertEquals("New colleague", shown.title())
        // The body's markup is dropped: "Say <b>hello</b>" shows as "Say hello".
        assertEquals("Say hello", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(Channel.ITEMS.channelName, shown.channelId)
        // Notifications are grouped by username. A summary with tag "summary" and the user id as
        // its id carries FLAG_GROUP_SUMMARY.
        assertEquals("anna", shown.group)
        assertTrue(manager.getNotification("summary", session.userId).flags and Notification.FLAG_GROUP_SUMMARY != 0)

        // The last saved intent is the activity the notification would open.
        val open = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(ContentActivity::class.java.name, open.component!!.className)
        val content = AppUser().start(ContentActivity::class.java, open)
        // Route menu/13 opens content that loads in the background, so the test waits for a
        // TextView showing the expected contact.
        waitUntil { content.window.decorView.allViews().any { (it as? TextView)?.text?.toString() == "Bob Jansen" } }
        assertEquals("Contacts", content.supportActionBar!!.title)
    }

    @Test
    fun titlesChannelsAndTheUserDecideWhatIsShownAndWhereItOpens() {
        push("title" to "", "body" to "No title", "item_id" to "5")
        push("title" to "Badge", "channel" to "badge", "item_id" to "6")
        // Neither the empty title nor the badge channel produces a notification.
        assertEquals(0, manager.allNotifications.size)

        push("title" to "Agenda", "channel" to "observer.on-publish", "item_id" to "7", "user_id" to "${session.userId}", "route" to "menu/12")
        // The channel decides both the prefix on the title and the channel id.
        assertEquals("Published: Agenda", manager.getNotification(7).title())
        assertEquals(Channel.ITEM_OBSERVER.channelName, manager.getNotification(7).channelId)

        // A push for another user of the device opens the login, which goes on to the route
        push("title" to "For Bob", "channel" to "social.reply", "item_id" to "8", "user_id" to "1001", "route" to "menu/16")
        assertEquals("New reply: For Bob", manager.getNotification(8).title())
        val login = shadowOf(manager.getNotification(8).contentIntent).savedIntents.last()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("menu/16", login.getSerializableExtra(Defines.EXTRA_ROUTE).toString())

        // The open receiver likewise: the signed-in user's content, else the login
        val receiver = NotificationOpenReceiver()
        // Calls onReceive directly and takes the activity it started from the application shadow.
        // nextStartedActivity also removes that activity, so each call sees only its own start.
        fun open(userId: Int) = receiver.onReceive(app, Intent().putExtra(Defines.EXTRA_USER_ID, userId)
            .putExtra(Defines.EXTRA_ROUTE, Route.createRoute("menu/13"))).let { shadowOf(app).nextStartedActivity }
        assertEquals(ContentActivity::class.java.name, open(session.userId).component!!.className)
        // 1001 is not the signed-in user, so the receiver starts the login.
        assertEquals(LoginActivity::class.java.name, open(1001).component!!.className)
    }
}
