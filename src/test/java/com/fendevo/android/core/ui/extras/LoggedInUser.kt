package com.fendevo.android.core.ui.extras

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.allViews
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity

/**
 * Anna of the demo workspace, logged in the way a user does it, on the main screen.
 */
class LoggedInUser(private val user: AppUser = AppUser()) {
    val content: ContentActivity = user.start(ThemeLoadingActivity::class.java).let { launcher ->
        user.pickWorkspace(launcher, "demo")
        val login = user.start(LoginActivity::class.java, user.nextActivity(launcher))
        user.logIn(login, "anna", "demo1234")
        user.declineFastLogin(login)
        user.start(ContentActivity::class.java, user.nextActivity(login))
    }

    val shown: Fragment? get() = content.supportFragmentManager.findFragmentById(R.id.content_container)

    /** Taps the list entries at [positions], one screen after another; the fragment shown last. */
    fun tap(vararg positions: Int): Fragment {
        for (position in positions) {
            val before = shown
            user.openEntry(user.menuList(content), position)
            waitUntil { shown.let { it != null && it !== before } }
        }
        return shown!!
    }

    /** The texts of the shown list's rows, once it has [count] rows. */
    fun rows(count: Int, view: (View) -> View = { it }): List<String> {
        lateinit var list: RecyclerView
        waitUntil { list = user.menuList(content); list.childCount >= count }
        return (0 until count).map { i -> view(list.getChildAt(i)).allViews().filterIsInstance<TextView>().joinToString(" ") { it.text } .trim() }
    }
}
