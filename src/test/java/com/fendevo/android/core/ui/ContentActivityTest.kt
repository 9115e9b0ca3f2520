/*
 * Drives the content screen through Robolectric against an in-memory menu repository installed in
 * Koin before each test. The fixed menu list holds five top-level menus (parent -1), one of them
 * hidden and one with a type the screen cannot show, plus sub-menus under three of them in
 * different layouts. Tests tap rows, press back and then poll with waitForRows, which advances the
 * main looper until the list shows the expected count under the expected title. A separate test
 * checks that loadGlide on one ImageView keeps only the latest request and that clearGlide stops
 * one still pending.
 */
package com.fendevo.android.core.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.dataproviders.Callback
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuEntity
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.fragment.NotAvailableFragment
import com.fendevo.android.core.ui.fragment.submenu.MenuFragment
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.clearGlide
import com.fendevo.android.core.utils.loadGlide
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen as a user walks it: the top menus as a list, a sub-menu opened on a tap with its
 * title and rows, back to the top, and an unknown type shown as not available.
 */
@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    /**
     * Order matters: FakeMenus returns sub-menus in list order, which is the row order asserted.
     * The three layouts are list_subt, grid and list_thumb, and menu 3 is hidden.
     */
    private val menus = listOf(
        menu(1, -1, "News", "submenu", "list_subt"),
        menu(2, -1, "Mystery", "quiz", "default"),
        menu(3, -1, "Secret", "submenu", "default", hidden = true),
        menu(4, -1, "Gallery", "submenu", "grid"),
        menu(5, -1, "People", "submenu", "list_thumb"),
        menu(41, 4, "Photos", "submenu", "default"),
        menu(51, 5, "Staff", "submenu", "default", description = "Everyone"),
        menu(11, 1, "Local", "submenu", "default", description = "Town news"),
        menu(12, 1, "Sports", "submenu", "default")
    )

    @Before
    fun fakeMenus() {
        // Installed before the activity is built, so the screen reads menus from this list instead
        // of the database or server.
        loadKoinModules(module { single<MenuRepository> { FakeMenus(menus) } })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun menusOpenSubMenusGoBackAndShowUnknownTypesAsNotAvailable() {
        val activity = Robolectric.buildActivity(ContentActivity::class.java).setup().get()

        // Secret is absent: FakeMenus does not filter hidden menus, so the screen itself drops
        // them.
        assertEquals(listOf("News", "Mystery", "Gallery", "People"), waitForRows(activity, 4))
        assertEquals("Home", activity.supportActionBar?.title)

        rowViews(activity)[0].performClick()
        assertEquals(listOf("Local", "Sports"), waitForRows(activity, 2, "News"))
        assertEquals("News", activity.supportActionBar?.title)
        // After opening one sub-menu the back stack holds two entries, so the top menu list is
        // itself one of them.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
        val subtitles = rowViews(activity).map { it.findViewById<TextView>(R.id.subtitle)!! }
        assertEquals(View.VISIBLE, subtitles[0].visibility)
        assertEquals("Town news", subtitles[0].text.toString())
        // News uses list_subt: Local has a description and shows it, while Sports has an empty one
        // and its subtitle is hidden.
        assertEquals(View.GONE, subtitles[1].visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("News", "Mystery", "Gallery", "People"), waitForRows(activity, 4))
        assertEquals("Home", activity.supportActionBar?.title)

        // Row 1 is Mystery, whose type quiz the screen does not know, so it opens the
        // not-available screen under the menu's title.
        rowViews(activity)[1].performClick()
        idle()
        val current = activity.supportFragmentManager.findFragmentById(R.id.content_container)
        assertTrue(current is NotAvailableFragment)
        assertEquals("Mystery", activity.supportActionBar?.title)
    }

    @Test
    fun subMenusShowTheirLayout() {
        val activity = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        waitForRows(activity, 4)

        // grid: a grid of image cells without the header
        rowViews(activity)[2].performClick()
        waitForRows(activity, 1, "Gallery")
        assertTrue(recycler(activity)!!.layoutManager is GridLayoutManager)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.menu_header_container).visibility)
        // Grid cells have no title view, so the sub-menu's title is found as the thumbnail's
        // content description.
        assertEquals("Photos", rowViews(activity)[0].requireViewById<View>(R.id.thumbnail).contentDescription)

        // list with thumbnails: a list whose cells show the thumbnail but no subtitle
        activity.onBackPressedDispatcher.onBackPressed()
        waitForRows(activity, 4)
        rowViews(activity)[3].performClick()
        waitForRows(activity, 1, "People")
        assertTrue(recycler(activity)!!.layoutManager !is GridLayoutManager)
        assertEquals(View.VISIBLE, rowViews(activity)[0].requireViewById<View>(R.id.thumbnail).visibility)
        // Staff has the description Everyone, yet the list_thumb layout keeps the subtitle hidden.
        assertEquals(View.GONE, rowViews(activity)[0].requireViewById<View>(R.id.subtitle).visibility)
    }

    @Test
    fun anImageViewTakesOnlyItsLastLoad() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        val started = mutableListOf<String>()
        view.loadGlide(url = "https://images.test/a.png", onStarted = { started += "a" })
        view.loadGlide(url = "https://images.test/b.png", onStarted = { started += "b" })
        // Only b's callback is expected: the second load on the same view replaces the first.
        waitUntil { "b" in started }
        // A cleared view takes no load that was still on its way
        view.loadGlide(url = "https://images.test/c.png", onStarted = { started += "c" })
        view.clearGlide()
        // Twenty rounds of looper idling and short sleeps give any load that was still pending
        // time to report before the check.
        repeat(20) { idle(); Thread.sleep(10) }
        assertEquals(listOf("b"), started)
    }

    /**
     * Advances the main looper's clock by 20 ms, running every task due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun recycler(activity: ContentActivity): RecyclerView? {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_container) as? MenuFragment
        return fragment?.view?.findViewById(R.id.recycler)
    }

    private fun rowViews(activity: ContentActivity): List<View> {
        val list = recycler(activity)!!
        // Only attached children are returned, so a row scrolled off screen would not be counted.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits until the shown menu list (of the menu titled [title]) has [count] rows; their titles. */
    private fun waitForRows(activity: ContentActivity, count: Int, title: String = "Home"): List<String> {
        // At most 300 rounds of 20 ms looper time plus 10 ms real sleep before giving up.
        repeat(300) {
            idle()
            val list = recycler(activity)
            // The title is part of the check so that the old list, still shown while the next one
            // loads, does not satisfy the count.
            if (list != null && list.childCount == count && activity.supportActionBar?.title == title) {
                // A row without a title view, as in a grid cell, falls back to its thumbnail's
                // content description.
                return rowViews(activity).map { "${it.findViewById<TextView>(R.id.title)?.text ?: it.findViewById<View>(R.id.thumbnail)?.contentDescription}" }
            }
            Thread.sleep(10)
        }
        // fail throws, so the return after it is there only for the return type.
        fail("the menu list did not show $count rows")
        return emptyList()
    }

    /**
     * stringId is menu followed by the id, and all dates are the epoch; any description not given
     * is empty, which hides the subtitle in list_subt.
     */
    private fun menu(
        id: Int, parent: Int, title: String, type: String, layout: String,
        description: String = "", hidden: Boolean = false
    ) = MenuEntity(
        MenuId(id), MenuId(parent), "menu$id", Date(0), Date(0), Date(0), description, title, "",
        hidden, type, layout, id, "", emptyMap()
    )

    /**
     * Answers every lookup from the fixed list; error stays null and parentMenuStructure never
     * calls its callback.
     */
    private class FakeMenus(private val menus: List<MenuEntity>) : MenuRepository {
        override val error = MutableStateFlow<IncrowdException?>(null)
        // Top-level menus have parent -1, so they are the result for MenuId(-1).
        override suspend fun subMenus(id: MenuId) = menus.filter { it.parentId == id }
        override suspend fun menu(id: String) = menus.firstOrNull { it.stringId == id }
        override suspend fun menu(id: MenuId) = menus.firstOrNull { it.id == id }
        override suspend fun allMenus() = menus
        override suspend fun preloadMenu() = Unit
        override fun parentMenuStructure(id: Int, callback: Callback<List<MenuRow>>) = Unit
    }
}
