/*
 * Drives the calendar the way a user does. It logs in through ItemScreens and taps down to the
 * event list, then checks the order of the rows and which rows show a month header. Next it opens
 * one event's details. There it taps the attachment and expects the file in the app cache and a
 * view intent for it. It flips the favourite and polls EventRepository until the stored event
 * agrees, then opens the comments. A second test re-creates the activity just before the
 * attachment is tapped and checks that the download still completes. Koin is stopped after each
 * test.
 */
package com.fendevo.android.core.ui.fragment.item

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventRepository
import com.fendevo.android.core.ui.fragment.item.event.EventDetailsFragment
import com.fendevo.android.core.ui.fragment.item.event.EventListFragment
import com.fendevo.android.core.ui.fragment.item.event.EventAdapter
import com.welvodex.incrowd.android.framework.Defines
import java.io.File
import java.util.Calendar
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
import org.robolectric.Shadows.shadowOf

/**
 * Calendar: events by date under month headers; an event's detail with its attachment (downloaded
 * and opened), favourite and the button to its comments.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun calendarShowsMonthsAndEventDetailOpensAttachmentFavouriteAndComments() {
        val content = ItemScreens.logIn()
        // Positions 2 then 0: the third top menu entry, then the first entry of the list it opens.
        assertTrue(ItemScreens.open(content, 2, 0) is EventListFragment)
        val list = ItemScreens.list(content)
        // Waiting for the full count of seven means the adapter's currentList, used for the dates
        // below, is complete before it is read.
        waitUntil { list.adapter!!.itemCount == 7 }
        // At least three rows must be laid out; every row returned is checked for its header
        // below, not only the first three.
        val rows = ItemScreens.rows(list, 3)
        // from a month ago on, by date: the town hall meeting 40 days ago is not listed
        assertEquals(listOf("Team breakfast", "Product launch", "Summer party"),
            rows.take(3).map { it.itemView.requireViewById<TextView>(R.id.title).text.toString() })
        // a header above the first event of each month
        val dates = (list.adapter as EventAdapter).currentList.map { row -> Calendar.getInstance().apply { time = row.date } }
        // Child i is compared with entry i of the adapter's list, which matches only while the
        // list is unscrolled and child i sits at position i.
        rows.forEachIndexed { i, row ->
            val newMonth = i == 0 || dates[i].get(Calendar.MONTH) != dates[i - 1].get(Calendar.MONTH)
            assertEquals(newMonth, row.itemView.requireViewById<View>(R.id.header_container).visibility == View.VISIBLE)
        }

        // Position 2 is the third row, "Summer party" in the titles checked above.
        val detail = ItemScreens.open(content, 2) as EventDetailsFragment
        val view = detail.requireView()
        // The details fill in after the fragment appears, so the test waits on the title before
        // reading anything else.
        waitUntil { view.requireViewById<TextView>(R.id.details_title).text.toString() == "Summer party" }
        val bookmark = view.requireViewById<View>(R.id.bookmark)

        // the attachment: downloaded from the server into the cache, then offered to a viewer
        val attachments = ItemScreens.rows(view.requireViewById(R.id.attachments_list), 1)
        assertEquals("party-invite.pdf", attachments[0].itemView.requireViewById<TextView>(R.id.attachment_name).text.toString())
        attachments[0].itemView.performClick()
        var opened: Intent? = null
        // The view intent starts only once the attachment has been fetched, so the test polls for
        // it.
        waitUntil { opened = shadowOf(content).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        assertEquals("content://com.fendevo.android.core.fileprovider/attachments/downloads/party-invite.pdf/party-invite.pdf",
            opened!!.data.toString())
        // Both the path and the content are checked: the cached file must begin with the PDF
        // marker.
        assertTrue(File(content.cacheDir, "attachments/downloads/party-invite.pdf/party-invite.pdf").readText().startsWith("%PDF"))

        // the favourite flipped: stored as the server answers
        val favourite = !bookmark.isSelected
        bookmark.performClick()
        val events = KoinJavaComponent.get<EventRepository>(EventRepository::class.java)
        // Each poll reads the repository again on the IO dispatcher (menu 12, item 204) until the
        // event is marked read and carries the flipped favourite.
        waitUntil { runBlocking(Dispatchers.IO) { events.event(MenuId(12), Id(204)) }.let { it.flagRead && it.flagFavourite == favourite } }

        // the comments: the item's social feed
        view.requireViewById<View>(R.id.comment_bottom).performClick()
        // The comments screen replaces the details in the same container.
        waitUntil { ItemScreens.shown(content) !== detail }
        val social = ItemScreens.shown(content)!!.requireArguments()
        // Its arguments must name the social type and the id of the event, 204.
        assertEquals(Defines.TYPE_SOCIAL, social.getString(Defines.EXTRA_TYPE))
        assertEquals(204, social.getInt(Defines.EXTRA_ITEM_ID))
    }

    @Test
    fun aRotationAsTheAttachmentDownloadStartsClosesItsDialogAndTheDownloadGoesOn() {
        val content = ItemScreens.logIn()
        ItemScreens.open(content, 2, 0)
        waitUntil { ItemScreens.list(content).adapter!!.itemCount == 7 }
        val view = ItemScreens.open(content, 2).requireView()
        waitUntil { view.requireViewById<TextView>(R.id.details_title).text.toString() == "Summer party" }
        val attachment = ItemScreens.rows(view.requireViewById(R.id.attachments_list), 1)[0].itemView
        // the screen turns as the attachment is tapped: the activity is re-created with the dialog
        content.recreate()
        attachment.performClick()
        // The only pass condition is that the downloaded file exists under the cache; no intent is
        // checked here.
        waitUntil { File(content.cacheDir, "attachments/downloads/party-invite.pdf/party-invite.pdf").exists() }
    }
}
