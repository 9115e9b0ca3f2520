package com.fendevo.android.core.app

import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The start as a new user goes through it, against the stand-in server: workspace, login, menus.
 */
@RunWith(RobolectricTestRunner::class)
class StartJourneyTest {
    companion object {
        /**
         * Runs once for the class. StandInServer.start returns at once when a server already
         * listens on its port.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    private val user = AppUser()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserPicksWorkspaceLogsInAndOpensSubMenu() {
        val launcher = user.start(ThemeLoadingActivity::class.java)
        user.pickWorkspace(launcher, "demo")
        val loginIntent = user.nextActivity(launcher)
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)

        val login = user.start(LoginActivity::class.java, loginIntent)
        user.logIn(login, "anna", "demo1234")
        user.declineFastLogin(login)
        val contentIntent = user.nextActivity(login)
        assertEquals(ContentActivity::class.java.name, contentIntent.component!!.className)

        val content = user.start(ContentActivity::class.java, contentIntent)
        val root = user.menuList(content)
        user.openEntry(root, 1)
        // The root list is kept for comparison. The submenu counts as shown only once menuList
        // returns a different RecyclerView instance, which waitUntil re-reads while the main
        // looper runs.
        lateinit var subMenu: RecyclerView
        waitUntil { subMenu = user.menuList(content); subMenu !== root }
        assertEquals("News and community", content.supportActionBar!!.title)
    }
}
