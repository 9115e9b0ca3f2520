/*
 * Loads a menu's events through the repository and exposes them as rows grouped by month, together
 * with paging state. Construction calls refresh, which resets the page counter and starts the
 * first load. The rows in items are rebuilt from repository.eventsForMenu, not from the load calls
 * themselves. loadMore asks for the next page only while no page load is running and the
 * repository reports more.
 */
package com.fendevo.android.core.ui.fragment.item.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventRepository
import com.fendevo.android.core.utils.isCancellation

import java.util.Calendar

import kotlinx.coroutines.Job

internal class EventViewModel(
     private val repository: EventRepository,
     private val mapper: EventRowMapper,
     private val menuId: MenuId
): BaseViewModel() {

    private var jobLoadingMore: Job? = null
    /**
     * Holds the last page that loadMore requested. refresh resets it to 0, so the first loadMore
     * asks for page 1.
     */
    private var currentPage: Int = 0
    val isMoreAvailable: LiveData<Boolean> = repository.isMoreAvailable().asLiveData()

    override val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Cancels any earlier page job before replacing it, so at most one page job is tracked.
     */
    private fun setJobLoadingMore(value: Job?) {
        jobLoadingMore?.cancel()
        jobLoadingMore = value
    }

    val items: LiveData<List<EventRow>> =
        repository.eventsForMenu(menuId = menuId).map { list ->
            list.map {
                mapper.mapTo(it)
            }.let { getHeadered(it) }
        }

    // Marks the first row of every month/year group as needing a header
    private fun getHeadered(rows: List<EventRow>): List<EventRow> {
        val finalList = mutableListOf<EventRow>()
        var lastMonth = -1
        var lastYear = -1
        rows.forEach { row ->
            val month = DateTimeUtils.getField(row.date, Calendar.MONTH)
            val year = DateTimeUtils.getField(row.date, Calendar.YEAR)
            // Example: rows in March, March and April of one year get headers on the first and
            // third rows only. The same month in a different year also starts a group. This step
            // only sets flags and never clears them.
            if (lastMonth < 0 || lastMonth != month || lastYear < 0 || lastYear != year) {
                row.isHeaderNeeded = true
                lastMonth = month
                lastYear = year
            }
            finalList.add(row)
        }
        return finalList
    }

    fun refresh() {
        currentPage = 0
        jobLoading = viewModelScope.launchHandled {
            repository.loadEventsForMenu(menuId = menuId)
        }
        jobLoading?.invokeOnCompletion {
            // jobLoading is cleared unless isCancellation treats the completion cause as a
            // cancellation.
            if (!it.isCancellation()) jobLoading = null
        }
    }

    fun loadMore() {
        // A null value, as before isMoreAvailable has emitted, counts as no more pages.
        if (jobLoadingMore == null && isMoreAvailable.value == true) {
            setJobLoadingMore(viewModelScope.launchHandled {
                currentPage++
                repository.loadMoreEventsForMenu(menuId = menuId, currentPage)
            })

            jobLoadingMore?.invokeOnCompletion {
                setJobLoadingMore(null)
            }
        }

    }

    init {
        refresh()
    }
}
