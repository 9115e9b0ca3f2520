/*
 * Starts ThemeLoadingActivity through AppUser and drives the workspace selection against the
 * server. It advances Robolectric's main looper by set durations so that delayed UI steps run. The
 * progress frame's visibility shows whether a load started, the error view's alpha whether the
 * error is shown, and the next started intent whether the selection was left. The second test
 * destroys the activity before its delay has run out.
 */
package com.fendevo.android.core.ui.activities.themeLoading

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.ui.activities.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The workspace selection against the stand-in server: empty input is ignored, an unknown
 * workspace shows the error and stays on the selection, "demo" loads the demo workspace.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeLoadingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own AppUser.
     */
    private val user = AppUser()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun emptyAndUnknownWorkspacesStayOnTheSelectionAndDemoLoads() {
        val launcher = user.start(ThemeLoadingActivity::class.java)
        // Two seconds of main-looper time let the activity's delayed steps run before its views
        // are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val edit = launcher.requireViewById<EditText>(R.id.workspace_edit)
        val progress = launcher.requireViewById<View>(R.id.progress_frame)

        // Submitting with no workspace entered starts no load, so the progress frame stays GONE.
        launcher.requireViewById<Button>(R.id.submit).performClick()
        assertEquals(View.GONE, progress.visibility)

        user.pickWorkspace(launcher, "nowhere")
        // The field's selected state marks that the refusal has reached the screen. One more
        // second of looper time lets the error view reach alpha 1.
        waitUntil { edit.isSelected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, progress.visibility)
        assertEquals(1f, launcher.requireViewById<View>(R.id.workspace_error).alpha)
        assertNull(shadowOf(launcher).nextStartedActivity)

        // The demo button shows the progress frame at once, and the next activity, read through
        // AppUser, is LoginActivity.
        launcher.requireViewById<Button>(R.id.demo).performClick()
        assertTrue(progress.visibility == View.VISIBLE)
        assertEquals(LoginActivity::class.java.name, user.nextActivity(launcher).component!!.className)
    }

    @Test
    fun leavingBeforeTheSelectionShowsEndsItsDelay() {
        // The activity is destroyed before the two seconds pass, so the delayed work runs after
        // destroy. The test has no assertion and passes as long as nothing throws.
        Robolectric.buildActivity(ThemeLoadingActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
