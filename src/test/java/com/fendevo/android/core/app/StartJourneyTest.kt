package com.fendevo.android.core.app

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJourneyTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserPicksWorkspaceLogsInAndOpensSubMenu() {
        val launcher = Robolectric.buildActivity(ThemeLoadingActivity::class.java).setup().get()
        launcher.requireViewById<EditText>(R.id.workspace_edit).setText("demo")
        launcher.requireViewById<Button>(R.id.submit).performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(launcher).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        login.requireViewById<EditText>(R.id.username).setText("anna")
        login.requireViewById<EditText>(R.id.password).setText("demo1234")
        login.requireViewById<Button>(R.id.submit).performClick()
        // A first login offers a fast login: the user keeps the password only (the first entry)
        var offer: DialogFragment? = null
        waitUntil { offer = login.supportFragmentManager.findFragmentByTag("OfferAuthModules") as? DialogFragment; offer?.dialog?.isShowing == true }
        val choices = offer!!.dialog!!.window!!.decorView.allViews().filterIsInstance<RecyclerView>().first()
        waitUntil { choices.findViewHolderForAdapterPosition(0) != null }
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(ContentActivity::class.java.name, next!!.component!!.className)

        val content = Robolectric.buildActivity(ContentActivity::class.java, next).setup().get()
        val list = content.requireViewById<RecyclerView>(R.id.recycler)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
