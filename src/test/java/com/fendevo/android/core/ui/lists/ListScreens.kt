package com.fendevo.android.core.ui.lists

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.allViews
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.welvodex.incrowd.android.framework.app.LibraryApp
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/**
 * Logs dirk in to the demo workspace (as the login screen does, without its screens), starts the
 * main screen and taps the menu list positions of [path] one screen after another.
 */
fun logInAndOpen(vararg path: Int): ContentActivity {
    LibraryApp.getCurrent().lastWhitelabelString = "demo"
    runBlocking(Dispatchers.IO) {
        get<SessionRepository>(SessionRepository::class.java).login("dirk", "dirk1234")
        get<MenuRepository>(MenuRepository::class.java).preloadMenu()
    }
    val content = AppUser().start(ContentActivity::class.java)
    for (position in path) {
        val shown = content.shown()!!
        var list: RecyclerView? = null
        until { list = shown.view?.allViews()?.filterIsInstance<RecyclerView>()?.lastOrNull { (it.adapter?.itemCount ?: 0) > position }; list != null }
        AppUser().openEntry(list!!, position)
        until { content.shown().let { it != null && it !== shown && it.isResumed } }
    }
    return content
}

/** The fragment the main screen shows. */
fun ContentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_container)

/** The view [id] of the shown fragment. */
fun <T : View> ContentActivity.find(id: Int): T = shown()!!.requireView().requireViewById(id)

/** The list's rows once it shows at least [count] items (the load-more row included). */
fun RecyclerView.rows(count: Int): List<View> {
    until({ "items ${adapter?.itemCount} children $childCount height $height" }) { (adapter?.itemCount ?: 0) >= count && (0 until count).all { findViewHolderForAdapterPosition(it) != null } }
    return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
}

/** The text of the row's view [id]. */
fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()

/**
 * Runs the main looper, its clock moving on (animations, pager scrolls), until [condition] holds,
 * while the app's background work goes on.
 */
fun until(what: () -> Any? = { null }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out ${what()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
