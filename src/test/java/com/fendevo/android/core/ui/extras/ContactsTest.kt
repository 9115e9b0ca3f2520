/*
 * Logs in through LoggedInUser against the server that is started once for the class, then moves
 * into the demo workspace's contacts with tap. It checks list rows, the search arguments, detail
 * rows, the photo dialog and paging. Rows are compared as the text that rows returns. The h800dp
 * qualifier sets the screen height used by the layout these row checks read.
 */
package com.fendevo.android.core.ui.extras

import com.fendevo.android.core.R
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.ui.fragment.extras.contact.ContactDetailsFragment
import com.fendevo.android.core.ui.fragment.extras.contact.ContactListFragment
import com.welvodex.incrowd.android.framework.Defines
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Contacts: the list of the demo workspace's contacts menu, its search in this menu, and a contact
 * with its photo and extras in the definitions' order; paging after the last contact.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ContactsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listSearchesInItsMenuAndOpensAContactWithPhotoAndExtras() {
        val user = LoggedInUser()
        assertTrue(user.tap(2, 1) is ContactListFragment)
        assertEquals("B Bob Jansen", user.rows(2)[1])

        // The search item is clicked on the content activity's shadow. The fragment that replaces
        // the list is awaited before its arguments are read.
        shadowOf(user.content).clickMenuItem(R.id.action_search)
        waitUntil { user.shown !is ContactListFragment }
        // The search opened from the list carries the global search type and a list holding one
        // menu id.
        assertEquals(Defines.TYPE_GLOBAL_SEARCH, user.shown!!.requireArguments().getString(Defines.EXTRA_TYPE))
        assertEquals(arrayListOf(13), user.shown!!.requireArguments().getIntegerArrayList(Defines.EXTRA_MENU_IDS))
        // Back returns to the list, so the next tap opens a contact from it.
        user.content.onBackPressedDispatcher.onBackPressed()

        val detail = user.tap(1)
        assertTrue(detail is ContactDetailsFragment)
        // The detail rows come in the order of the extras' definitions, each as a label followed
        // by its value.
        assertEquals(listOf("Work", "Department Sales", "E-mail bob@example.org", "Phone +31 20 555 0101"), user.rows(4))
        assertEquals("Bob Jansen", detail.requireView().requireViewById<TextView>(R.id.contact_details_alias).text)
        // Tapping the photo shows it in a dialog, which must be showing afterwards.
        detail.requireView().requireViewById<android.view.View>(R.id.contact_details_photo).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun booleanExtrasShowYesOrNo() {
        val user = LoggedInUser()
        user.tap(2, 1, 0)
        // Two contacts differ in their boolean extra: the same detail row reads Yes for one and No
        // for the other.
        assertEquals("First aider Yes", user.rows(5)[4])
        user.content.onBackPressedDispatcher.onBackPressed()
        user.tap(1)
        assertEquals("First aider No", user.rows(5)[4])
    }

    @Test
    fun pagingLoadsTheContactsAfterTheLastWithoutDeletedOnes() {
        val user = LoggedInUser()
        user.tap(2, 1)
        val list = user.shown!!.requireView().requireViewById<RecyclerView>(R.id.list)
        // The first page must hold at least ten rows before position 9 exists to scroll to.
        waitUntil { list.adapter!!.itemCount >= 10 }
        list.scrollToPosition(9)
        // 13 in the menu, pages of 10; the last one is deleted
        waitUntil { list.adapter!!.itemCount == 12 }
    }
}
