/*
 * Tests of the timeline screen and its two child pages: all entries under the tag "f0" and unread
 * ones under "f1". A page is chosen by clicking the full_list or unread_only button. page returns
 * the chosen page's view once that page is resumed, and top waits for two rows and scrolls to the
 * start. The first two tests log in through logInAndOpen. The last one replaces
 * TimelineRemoteDataSource in Koin, with an all page that fails and an unread page that is empty,
 * and starts ContentActivity directly.
 */
package com.fendevo.android.core.ui.lists

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.timeline.TimelineRemoteDataSource
import com.fendevo.android.core.domain.timeline.TimelineEntity
import com.fendevo.android.core.domain.unread.UnreadRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.fragment.timeline.TimelineFragment
import com.welvodex.incrowd.android.framework.Defines
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The timeline (menu More > My workspace > Unread): all and unread entries from the stand-in
 * server, an entry opened in its detail and marked read, all marked read, paging; empty and
 * failing pages.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * Stopping Koin also drops the module loaded by the failing-page test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Position 0 clicks full_list and any other position clicks unread_only. The "f" plus position
     * tag is the one ViewPager2's FragmentStateAdapter gives its fragments when item ids equal
     * positions.
     */
    private fun page(content: ContentActivity, position: Int): View {
        val timeline = content.shown() as TimelineFragment
        timeline.requireView().requireViewById<View>(if (position == 0) R.id.full_list else R.id.unread_only).performClick()
        // Waiting until the page is resumed makes sure its view exists before requireView.
        until { timeline.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true }
        return timeline.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** The first two rows of the page's list, scrolled to the top. */
    private fun top(page: View): List<View> {
        val list = page.requireViewById<RecyclerView>(R.id.list)
        // Waiting for at least two items makes rows(2) safe; the scroll puts those two at the top.
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        list.scrollToPosition(0)
        return list.rows(2)
    }

    @Test
    fun anOpenedEntryIsMarkedReadAndMarkAllReadEmptiesTheUnreadPage() {
        val content = logInAndOpen(3, 0, 2)
        val rows = top(page(content, 0))
        assertEquals("Welcome to the workspace", rows[0].text(R.id.timeline_title))
        // A GONE mark means the first entry is already read; the second shows the unread mark.
        assertEquals(View.GONE, rows[0].requireViewById<View>(R.id.unread_mark).visibility)
        assertEquals("New office opens in Utrecht", rows[1].text(R.id.timeline_title))
        assertEquals(View.VISIBLE, rows[1].requireViewById<View>(R.id.unread_mark).visibility)
        until { content.find<View>(R.id.unread_indicator).visibility == View.VISIBLE }
        // The adapter is kept so it can be checked after its view is gone.
        val adapter = (rows[0].parent as RecyclerView).adapter!!

        // Opening the unread second entry replaces the timeline with its detail.
        rows[1].performClick()
        until { content.shown() !is TimelineFragment }
        // the page keeps its adapter, and the adapter keeps nothing of the page's destroyed view
        assertFalse(adapter.hasObservers())
        // The detail gets the entry's type, its item and menu ids, and the search-detail layout.
        val detail = content.shown()!!.requireArguments()
        assertEquals("message", detail.getString(Defines.EXTRA_TYPE))
        assertEquals(Defines.LAYOUT_SEARCH_DETAIL, detail.getString(Defines.EXTRA_LAYOUT))
        assertEquals(121, detail.getInt(Defines.EXTRA_ITEM_ID))
        assertEquals(18, detail.getInt(Defines.EXTRA_MENU_ID))

        content.onBackPressedDispatcher.onBackPressed()
        until { content.shown() is TimelineFragment }
        // Coming back, the opened entry is now shown as read.
        val again = top(page(content, 0))
        assertEquals(View.GONE, again[1].requireViewById<View>(R.id.unread_mark).visibility)

        val unread = page(content, 1).requireViewById<RecyclerView>(R.id.list)
        // Waiting for unread items first makes the emptying after mark-all-read something the test
        // actually sees.
        until { (unread.adapter?.itemCount ?: 0) > 0 }
        shadowOf(content).clickMenuItem(R.id.action_mark_all_read)
        val indicator = content.find<View>(R.id.unread_indicator)
        until { indicator.visibility == View.GONE && unread.adapter!!.itemCount == 0 }
        // The repository count is checked as well, so the read state is confirmed beyond the
        // views.
        assertEquals(0, runBlocking { get<UnreadRepository>(UnreadRepository::class.java).loadUnreadCount() })
    }

    @Test
    fun morePagesLoadAsTheListScrolls() {
        val content = logInAndOpen(3, 0, 2)
        val all = page(content, 0).requireViewById<RecyclerView>(R.id.list)
        // 24 entries in pages of 10, and the load-more row while more are available
        until { (all.adapter?.itemCount ?: 0) >= 11 && all.childCount > 0 }
        // the page opens at its first entry, the loading row under the rows
        assertEquals(0, (all.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        all.scrollToPosition(all.adapter!!.itemCount - 1)
        // After the second page: 20 entries plus the load-more row, 21 in all.
        until { (all.adapter?.itemCount ?: 0) >= 21 }
        all.scrollToPosition(all.adapter!!.itemCount - 1)
        // 24 entries and no load-more row once no more pages are available.
        until { all.adapter?.itemCount == 24 }
    }

    @Test
    fun anEmptyPageShowsTheHintAndAFailingOneTheError() {
        // This replaces the remote data source for this test only. The all page waits and then
        // throws an IncrowdException, and the unread page returns no entries with no more pages.
        loadKoinModules(module {
            single<TimelineRemoteDataSource> {
                object : TimelineRemoteDataSource {
                    override suspend fun loadAllPage(page: Int): PagedResponse<TimelineEntity> {
                        delay(300)
                        throw IncrowdException(-4006, "Not allowed")
                    }
                    override suspend fun loadUnreadPage(page: Int) = PagedResponse(emptyList<TimelineEntity>(), false)
                    override suspend fun markAllRead() = Unit
                }
            }
        })
        // The activity is built and the timeline started directly, without logInAndOpen.
        val content = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        content.startFragment(Intent().putExtra(Defines.EXTRA_TYPE, Defines.TYPE_UNREAD))
        until { content.shown() is TimelineFragment }

        val all = page(content, 0)
        // A failed all page shows the empty view with the load error. The exception's message
        // appears in a dialog.
        until { all.requireViewById<View>(R.id.empty_view).visibility == View.VISIBLE && all.text(R.id.empty_text) == "The timeline could not be loaded." }
        assertEquals("Not allowed", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())

        // The dialog is dismissed before switching to the unread page.
        ShadowDialog.getLatestDialog().dismiss()
        val unread = page(content, 1)
        until { unread.requireViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals("You are all caught up.", unread.text(R.id.empty_text))
        // An empty unread page shows the caught-up hint and hides the unread indicator.
        assertEquals(View.GONE, content.find<View>(R.id.unread_indicator).visibility)
    }
}
