/*
 * Loads timeline pages and marks items read through the remote service, scoped to the current
 * session's whitelabel. Each call runs inside BaseRemote's deliverErrorCall. Page responses are
 * then mapped item by item into domain entities and paired with a more-available flag.
 */
package com.fendevo.android.core.data.timeline

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.timeline.remote.TimelineRemoteResponseMapper
import com.fendevo.android.core.data.timeline.remote.TimelineRetrofitService
import com.fendevo.android.core.domain.timeline.TimelineEntity

class TimelineRetrofitRemote(val service: TimelineRetrofitService,
                             val mapper: TimelineRemoteResponseMapper) : BaseRemote(), TimelineRemoteDataSource {

    // Read from the current session on every access
    private val whitelabelId: Int
        get() = LibraryApp.getCurrent().currentSession!!.whitelabelId

    override suspend fun loadAllPage(page: Int): PagedResponse<TimelineEntity> {
        // Reading whitelabelId throws NullPointerException when no session is current, because of
        // the non-null assertion.
        val response = deliverErrorCall {
            service.loadAllTimelineItems(whitelabelId, page)
        }

        // Null results give an empty list, and null paging info means no further pages. A response
        // with neither therefore yields an empty, final page.
        val resultsDomain = response.results?.map { mapper.mapTo(it) } ?: listOf()
        val moreAvailable = response.pagingInfo?.isMoreAvailable ?: false

        return PagedResponse(resultsDomain, moreAvailable)
    }

    override suspend fun loadUnreadPage(page: Int): PagedResponse<TimelineEntity> {
        val response = deliverErrorCall {
            service.loadUnreadTimelineItems(whitelabelId, page)
        }

        // Same null handling as loadAllPage, applied to the unread listing.
        val resultsDomain = response.results?.map { mapper.mapTo(it) } ?: listOf()
        val moreAvailable = response.pagingInfo?.isMoreAvailable ?: false

        return PagedResponse(resultsDomain, moreAvailable)
    }

    override suspend fun markAllRead() {
        deliverErrorCall {
            // Nothing from the response is returned to the caller.
            service.markAllAsRead(whitelabelId)
        }
    }
}
