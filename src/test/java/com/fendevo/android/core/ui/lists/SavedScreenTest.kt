/*
 * Tests of the saved-favourites screen, each run in a Robolectric activity returned by
 * logInAndOpen. The server is started once for the class, and Koin is stopped after every test.
 * Queries go through search, which sets the field's text and then sends the search editor action.
 * Row titles are read through titles. One test adds favourites straight through the
 * SavedRepository taken from Koin, and clears them again in a finally block so later tests see the
 * earlier set.
 */
package com.fendevo.android.core.ui.lists

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedRepository
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.fragment.saved.SavedAdapter
import com.fendevo.android.core.ui.fragment.saved.SavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Saved items (menu More > My workspace > Saved): the favourites of messages, events and links
 * from the stand-in server, un-favouriting, the query and changes reported by other screens.
 */
@RunWith(RobolectricTestRunner::class)
class SavedScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * Stopping Koin after each test keeps definitions made during one test out of the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Setting the text alone does not submit a query, and the paging test depends on that. The
     * query takes effect only when the search editor action is dispatched on the field.
     */
    private fun search(content: ContentActivity, query: String) {
        val field = content.find<EditText>(R.id.searchView)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * The adapter must already be attached, because of the !!; titles reads as many rows as the
     * adapter reports, so callers first wait for a non-zero count.
     */
    private fun titles(list: RecyclerView) = list.rows(list.adapter!!.itemCount).map { it.text(R.id.title) }

    @Test
    fun favouritesShowAndAnUnfavouritedItemLeavesTheList() {
        val content = logInAndOpen(3, 0, 1)
        assertTrue(content.shown() is SavedFragment)
        assertEquals("Saved", content.supportActionBar!!.title)
        val list = content.find<RecyclerView>(R.id.list)
        // last favourited first: marking entries read (the timeline tests) changes the order
        val rows = list.rows(2).sortedBy { it.text(R.id.title) }
        assertEquals(listOf("Summer party", "Welcome to the workspace"), rows.map { it.text(R.id.title) })
        assertEquals(listOf("Calendar", "Messages"), rows.map { it.text(R.id.type) })
        val bookmark = rows[1].requireViewById<View>(R.id.bookmark)
        assertTrue(bookmark.isSelected)

        // The row stays in the list with its bookmark cleared until the list is loaded again.
        bookmark.performClick()
        until { list.rows(2).none { it.text(R.id.title) == "Welcome to the workspace" && it.requireViewById<View>(R.id.bookmark).isSelected } }
        // The bookmark view is kept from before the reload, so it can be clicked after its row has
        // gone.
        val leaving = list.rows(2).first { it.text(R.id.title) == "Welcome to the workspace" }.requireViewById<View>(R.id.bookmark)
        // Submitting an empty query reloads the favourites, which drops the item just
        // un-favourited.
        search(content, "")
        // a tap on the bookmark of the row as it leaves the list is dropped
        waitUntil { (list.adapter as SavedAdapter).currentList.none { it.title == "Welcome to the workspace" } }
        // The list ends with "Summer party" alone, showing the late tap did not favourite the item
        // again.
        leaving.performClick()
        until { titles(list) == listOf("Summer party") }
    }

    @Test
    fun aQueryFiltersTheFavouritesAndAChangeElsewhereUpdatesTheirRow() {
        val content = logInAndOpen(3, 0, 1)
        val list = content.find<RecyclerView>(R.id.list)
        list.rows(1)
        search(content, "nothing like this")
        val empty = content.find<TextView>(R.id.empty_view)
        // A query that matches nothing shows the empty view with "No results." instead of rows.
        until { empty.visibility == View.VISIBLE }
        assertEquals("No results.", empty.text.toString())

        search(content, "party")
        until { list.adapter!!.itemCount > 0 && titles(list) == listOf("Summer party") }
        // This sends the same fragment result another screen would send. Id 204 and menu 12 are
        // the ids the search test's "Summer party" result opens with, and false clears the star of
        // that row in place.
        content.shown()!!.parentFragmentManager.setFragmentResult(
            "request/fav/changed", bundleOf("request/fav/changed_value" to ChangedFavourite(Id(204), MenuId(12), false))
        )
        until { !list.rows(1)[0].requireViewById<View>(R.id.bookmark).isSelected }
    }

    @Test
    fun theNextPageIsOfTheSubmittedQueryNotOfTextTypedSince() {
        val content = logInAndOpen(3, 0, 1)
        // The repository comes from the Koin context that is running for this test.
        val saved = get<SavedRepository>(SavedRepository::class.java)
        // Eleven ids, 102 to 112, so these favourites alone are more than one page of 10.
        val messages = 102..112
        runBlocking(Dispatchers.IO) { messages.forEach { saved.updateFlags(MenuId(11), Id(it), true) } }
        try {
            search(content, "")
            // typed as the first page comes in, not submitted
            content.find<EditText>(R.id.searchView).setText("party")
            val list = content.find<RecyclerView>(R.id.list)
            // The first page holds 10 rows; scrolling to the last row asks for the next page.
            until { (list.adapter as SavedAdapter).currentList.size >= 10 }
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // A count above 10 shows a second page was added to the list started by the empty
            // query.
            until { (list.adapter as SavedAdapter).currentList.size > 10 }
        } finally {
            // Un-flagging in finally keeps the extra favourites from reaching later tests, even
            // when an assertion fails.
            runBlocking(Dispatchers.IO) { messages.forEach { saved.updateFlags(MenuId(11), Id(it), false) } }
        }
    }
}
