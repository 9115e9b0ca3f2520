/*
 * Builds RegistrationActivity with a registration URL set on LibraryApp. Through the WebView's
 * Robolectric shadow, it checks the URL that is loaded and how a back press is split between going
 * back in the WebView's history and finishing the activity. The shadow loads no real pages, so its
 * history is filled in by hand.
 */
package com.fendevo.android.core.ui.activities

import android.webkit.WebView
import com.fendevo.android.core.R
import com.welvodex.incrowd.android.framework.app.LibraryApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The registration page: the workspace's registration URL is loaded, back walks the page history
 * and closes the page only when no history is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class RegistrationActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsTheRegistrationUrlAndBackWalksThePageHistory() {
        val regUrl = "http://127.0.0.1:8765/register"
        // Set before the build, so the load done during setup uses this URL.
        LibraryApp.getCurrent().whitelabelRegUrl = regUrl

        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)!!
        val shadow = shadowOf(webView)
        assertEquals(regUrl, shadow.lastLoadedUrl)

        // Two entries make canGoBack true, so the first back press goes back in the WebView
        // instead of finishing the activity.
        shadow.pushEntryToHistory(regUrl)
        shadow.pushEntryToHistory("$regUrl/step2")
        activity.onBackPressedDispatcher.onBackPressed()
        // goBackInvocations counts the goBack calls recorded on the shadow.
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)

        // Presses back until the shadow reports no history left. The one press after that must
        // finish the activity.
        while (webView.canGoBack()) activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
