package com.fendevo.android.core.ui.lists

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.ui.fragment.extras.contact.ContactListFragment
import com.fendevo.android.core.ui.fragment.searchresult.SearchGlobalFragment
import com.welvodex.incrowd.android.framework.Defines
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
 * Search (menu More > My workspace > Search, or the search action of a menu): items of the
 * stand-in server matching the query, a result opened in its detail, the search within one menu
 * page by page.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aQueryFindsItemsAndAResultOpensInItsDetail() {
        val content = logInAndOpen(3, 0, 0)
        assertTrue(content.shown() is SearchGlobalFragment)
        val field = content.find<EditText>(R.id.searchView)
        field.setText("party")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = content.find<RecyclerView>(R.id.list)
        lateinit var rows: List<android.view.View>
        until { list.adapter!!.itemCount == 2 && list.rows(2).also { rows = it }.map { it.text(R.id.title) } == listOf("Summer party sign-up", "Summer party") }

        rows[1].performClick()
        until { content.shown() !is SearchGlobalFragment }
        val detail = content.shown()!!.requireArguments()
        assertEquals("event", detail.getString(Defines.EXTRA_TYPE))
        assertEquals(Defines.LAYOUT_SEARCH_DETAIL, detail.getString(Defines.EXTRA_LAYOUT))
        assertEquals(204, detail.getInt(Defines.EXTRA_ITEM_ID))
        assertEquals(12, detail.getInt(Defines.EXTRA_MENU_ID))
    }

    @Test
    fun theSearchOfAMenuPagesThroughThatMenusItems() {
        val content = logInAndOpen(2, 1)
        assertTrue(content.shown() is ContactListFragment)
        shadowOf(content).clickMenuItem(R.id.action_search)
        until { content.shown() is SearchGlobalFragment }

        val list = content.find<RecyclerView>(R.id.list)
        // 12 contacts: a page of 10 and the load-more row, then the rest
        until { (list.adapter?.itemCount ?: 0) >= 11 }
        // text typed and not submitted leaves the next page to the shown query
        content.find<EditText>(R.id.searchView).setText("Nobody")
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        until({ "items ${list.adapter?.itemCount} children ${list.childCount} height ${list.height}" }) { list.adapter?.itemCount == 12 }
        list.scrollToPosition(0)
        assertEquals(setOf("Contacts"), list.rows(3).map { it.text(R.id.type) }.toSet())
    }
}
