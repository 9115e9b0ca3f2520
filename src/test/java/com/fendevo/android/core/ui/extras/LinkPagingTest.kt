/*
 * Tests LinkViewModel on its own, with FakeLinks as its LinkRepository recording the page numbers
 * that are asked for and the flags that are written. The view model loads in the background, so
 * each step waits on the recorded lists. observeForever keeps its LiveData active without a
 * lifecycle. The test sets FakeLinks' more flow to turn paging off, and its single link holds the
 * flags that updateFlags must keep.
 */
package com.fendevo.android.core.ui.extras

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity
import com.fendevo.android.core.domain.link.LinkRepository
import com.fendevo.android.core.ui.fragment.link.LinkRowMapper
import com.fendevo.android.core.ui.fragment.link.LinkViewModel
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The link list's paging (page numbers while the server has more, from 0 again on refresh) and its
 * favourite flag (the link's other flags kept).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkPagingTest {

    /**
     * loadLinks records page 0, which is used for the first load and for refresh, and
     * loadLinksMore records the page it is asked for.
     */
    private class FakeLinks : LinkRepository {
        override val error = MutableStateFlow<IncrowdException?>(null)
        val more = MutableStateFlow(true)
        // Filled by the view model's background loads while the test reads them
        val pages = CopyOnWriteArrayList<Int>()
        val flags = CopyOnWriteArrayList<List<Boolean>>()
        /**
         * The link is opened, not read and not a favourite, so a favourite change must pass opened
         * true and read false through unchanged.
         */
        val link = LinkEntity(Id(1), MenuId(15), Date(0), Date(0), 1, ItemStatus.Published, "u", false, 0, "t", "",
            "", flagOpened = true, flagRead = false, flagFavourite = false, flagModified = Date(0))
        override suspend fun loadLinks(menuId: MenuId) = emptyList<LinkEntity>().also { pages.add(0) }
        override fun linksForMenu(menuId: MenuId) = MutableLiveData(listOf(link))
        override suspend fun loadLinksMore(menuId: MenuId, page: Int) { pages.add(page) }
        override suspend fun updateFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean) {
            flags.add(listOf(flagOpened, flagRead, flagFavourite))
        }
        override suspend fun loadResolvedLink(menuId: MenuId, itemId: Id) = ""
        /**
         * The same MutableStateFlow is returned each time, so the test's change to more reaches
         * the view model.
         */
        override fun isMoreAvailable() = more
        override suspend fun link(menuId: MenuId, itemId: Id) = link
    }

    private val links = FakeLinks()
    /**
     * The first load, recorded as page 0, happens without any call from the test.
     */
    private val viewModel = LinkViewModel(links, LinkRowMapper(), MenuId(15)).apply {
        // Without an active observer these LiveData would hold no values to read through value.
        isMoreAvailable.observeForever {}
        items.observeForever {}
    }

    @Test
    fun pagesWhileMoreIsAvailableAndRestartsOnRefresh() {
        waitUntil { viewModel.isMoreAvailable.value == true && links.pages == listOf(0) }
        viewModel.loadMore()
        waitUntil { links.pages.size == 2 }
        viewModel.loadMore()
        waitUntil { links.pages.size == 3 }
        // Trace: the first load asks for 0, then loadMore asks for 1 and 2; refresh goes back to
        // 0, and the next loadMore asks for 1, giving 0, 1, 2, 0, 1.
        viewModel.refresh()
        waitUntil { links.pages.size == 4 }
        viewModel.loadMore()
        waitUntil { links.pages.size == 5 }
        assertEquals(listOf(0, 1, 2, 0, 1), links.pages)

        links.more.value = false
        waitUntil { viewModel.isMoreAvailable.value == false }
        // With no more available, loadMore requests nothing. The sleep gives any background load
        // time to record a page, and the count must stay at 5.
        viewModel.loadMore()
        Thread.sleep(100)
        assertEquals(5, links.pages.size)
    }

    @Test
    fun favouriteKeepsTheOtherFlags() {
        waitUntil { viewModel.items.value != null }
        // Favourite is set on link 1. The expected opened true, read false, favourite true keeps
        // the link's first two flags as they were.
        viewModel.updateFlags(Id(1), true)
        waitUntil { links.flags.isNotEmpty() }
        assertEquals(listOf(true, false, true), links.flags.single())
    }
}
