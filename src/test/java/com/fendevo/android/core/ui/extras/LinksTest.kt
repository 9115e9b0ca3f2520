/*
 * Logs in through LoggedInUser against the server that is started once for the class, and opens
 * the demo workspace's links menu. It toggles a row's favourite flag both ways and opens a link to
 * check the URL the WebView loads and the action bar title. The second test opens an item directly
 * through IntentBuilder and expects the error dialog and the detail fragment's error text. Koin is
 * stopped after each test.
 */
package com.fendevo.android.core.ui.extras

import android.view.View
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.link.LinkDetailFragment
import com.fendevo.android.core.ui.fragment.link.LinkListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Links: the list of the demo workspace's links menu with its favourite flag, and a link's page at
 * the url the server resolves for the user.
 */
@RunWith(RobolectricTestRunner::class)
class LinksTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listTogglesFavouritesAndOpensTheResolvedUrl() {
        val user = LoggedInUser()
        assertTrue(user.tap(1, 2) is LinkListFragment)
        assertTrue(user.rows(4)[1].startsWith("My profile page"))

        // The bookmark view is looked up again on each call, so every check reads the row now
        // shown at position 0 rather than a view held from before the click.
        val bookmark = { user.shown!!.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
            .getChildAt(0).requireViewById<View>(R.id.bookmark) }
        bookmark().performClick()
        // The selected state changes only after the toggle has been handled asynchronously, so
        // each change is awaited.
        waitUntil { bookmark().isSelected }
        bookmark().performClick()
        waitUntil { !bookmark().isSelected }

        assertTrue(user.tap(1) is LinkDetailFragment)
        val web = user.shown!!.requireView().requireViewById<WebView>(R.id.webview)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // The WebView loads the URL resolved for the logged-in user, and the action bar shows the
        // link's title.
        assertEquals("http://127.0.0.1:8765/register/demo?user=1000", shadowOf(web).lastLoadedUrl)
        assertEquals("My profile page", user.content.supportActionBar!!.title)
    }

    @Test
    fun unknownLinkShowsTheServersError() {
        val user = LoggedInUser()
        // A search result for an item the server does not know is opened directly, without going
        // through the list.
        user.content.startFragment(IntentBuilder().openSearchResult("link", Id(999), MenuId(15), null))
        var error: DialogFragment? = null
        // The fragment tagged Error is looked up on each poll, and the wait ends once its dialog
        // exists.
        waitUntil { error = user.content.supportFragmentManager.findFragmentByTag("Error") as? DialogFragment; error?.dialog != null }
        assertTrue(user.shown is LinkDetailFragment)
        assertEquals("This link could not be opened.", user.shown!!.requireView().requireViewById<TextView>(R.id.lce_text).text)
    }
}
