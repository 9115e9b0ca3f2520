/*
 * Checks the message screens after logging in through ItemScreens. In the first message list,
 * pinned items come first and show a pin, and scrolling to the end of the list loads a second
 * page. The details of a message show its attachment, mark the message opened and read, and flip
 * its favourite, and MessageRepository must then hold all of these. A second test opens a list in
 * the bar layout and checks that its rows have no pin but do have a background view. Koin is
 * stopped after each test.
 */
package com.fendevo.android.core.ui.fragment.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageRepository
import com.fendevo.android.core.ui.fragment.item.message.MessageDetailsFragment
import com.fendevo.android.core.ui.fragment.item.message.MessageListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Messages: the list (pinned first, paging on scroll, bars for the "bar" layout) and a message's
 * detail, which marks it read and sets it as favourite on the server.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the title of each row; a row without a title view throws.
     */
    private fun titles(rows: List<RecyclerView.ViewHolder>) =
        rows.map { it.itemView.requireViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun messagesListPinnedFirstPagesAndDetailSetsFlags() {
        val content = ItemScreens.logIn()
        assertTrue(ItemScreens.open(content, 1, 0) is MessageListFragment)
        val list = ItemScreens.list(content)
        val rows = ItemScreens.rows(list, 3)
        assertEquals(listOf("IT maintenance on Saturday", "Welcome to the workspace", "Canteen menu this week"), titles(rows).take(3))
        assertEquals(View.VISIBLE, rows[0].itemView.requireViewById<View>(R.id.pin).visibility)
        // An unpinned row keeps the pin's space here (INVISIBLE), while the bar layout below uses
        // GONE.
        assertEquals(View.INVISIBLE, rows[1].itemView.requireViewById<View>(R.id.pin).visibility)

        // the first page has 10 of the 12 messages; scrolling to its end loads the rest
        waitUntil { list.adapter!!.itemCount == 11 }
        list.scrollToPosition(10)
        waitUntil { list.adapter!!.itemCount == 12 }

        // Back to the top, so that position 2 has a view holder laid out for ItemScreens.open to
        // tap.
        list.scrollToPosition(0)
        val detail = ItemScreens.open(content, 2) as MessageDetailsFragment
        val view = detail.requireView()
        waitUntil { view.requireViewById<TextView>(R.id.details_title).text.toString() == "Canteen menu this week" }
        val attachments = ItemScreens.rows(view.requireViewById(R.id.attachments_list), 1)
        assertEquals("menu-week.pdf", attachments[0].itemView.requireViewById<TextView>(R.id.attachment_name).text.toString())
        val bookmark = view.requireViewById<View>(R.id.bookmark)
        // The opposite of the bookmark's state before the tap, so the check holds whichever state
        // the message starts in.
        val favourite = !bookmark.isSelected
        bookmark.performClick()

        // opened, read and the favourite flipped: stored as the server answered
        val messages = KoinJavaComponent.get<MessageRepository>(MessageRepository::class.java)
        // Polls message 102 of menu 11 on the IO dispatcher until it is opened and read and its
        // favourite matches.
        waitUntil { runBlocking(Dispatchers.IO) { messages.message(MenuId(11), 102) }!!.let { it.flagOpened && it.flagRead && it.flagFavourite == favourite } }
    }

    @Test
    fun barLayoutShowsMessagesAsBars() {
        val content = ItemScreens.logIn()
        // Positions 3 then 2 lead to the list shown in the bar layout.
        assertTrue(ItemScreens.open(content, 3, 2) is MessageListFragment)
        val rows = ItemScreens.rows(ItemScreens.list(content), 3)
        assertEquals(listOf("New office opens in Utrecht", "Our app got an update", "Volunteers wanted"), titles(rows))
        rows.forEach { assertEquals(View.GONE, it.itemView.requireViewById<View>(R.id.pin).visibility) }
        // Every bar row must carry a background view.
        assertTrue(rows.all { it.itemView.findViewById<View>(R.id.background) != null })
    }
}
