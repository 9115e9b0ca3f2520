package com.fendevo.android.core.ui.fragment.item

import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity

/**
 * The way to the item screens a user takes: demo workspace, login as anna, then taps down the
 * menus (positions as in the README's -Dentry).
 */
object ItemScreens {
    private val user = AppUser()

    fun logIn(): ContentActivity {
        forgetFileProviderRoots()
        val launcher = user.start(ThemeLoadingActivity::class.java)
        user.pickWorkspace(launcher, "demo")
        val login = user.start(LoginActivity::class.java, user.nextActivity(launcher))
        user.logIn(login, "anna", "demo1234")
        user.declineFastLogin(login)
        return user.start(ContentActivity::class.java, user.nextActivity(login))
    }

    /** Taps the rows at [positions] one screen after another; the fragment shown last. */
    fun open(content: ContentActivity, vararg positions: Int): Fragment {
        for (position in positions) {
            val shown = shown(content)
            val list = list(content)
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            // a grid cell opens on its image
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            (row.findViewById<View>(R.id.thumbnail)?.takeIf { it.hasOnClickListeners() } ?: row).performClick()
            waitUntil { shown(content).let { it != null && it !== shown } }
        }
        return shown(content)!!
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, but Robolectric gives every test
     * its own app folders: the cache must not outlive a test.
     */
    fun forgetFileProviderRoots() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    fun shown(content: ContentActivity): Fragment? = content.supportFragmentManager.findFragmentById(R.id.content_container)

    /** The shown screen's list, once it has rows. */
    fun list(content: ContentActivity): RecyclerView = user.menuList(content)

    /** The rows [list] shows, once it shows at least [count]. */
    fun rows(list: RecyclerView, count: Int): List<RecyclerView.ViewHolder> {
        waitUntil { list.childCount >= count }
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }
}
