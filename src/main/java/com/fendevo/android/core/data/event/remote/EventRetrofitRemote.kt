/*
 * Implements remote event access on the Retrofit service. Each call runs through deliverErrorCall,
 * which yields the parsed body, and the mapper turns JSON events into entities.
 */
package com.fendevo.android.core.data.event.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity

internal class EventRetrofitRemote(
    private val service: EventRetrofitService,
    private val mapper: EventRemoteResponseMapper
) : BaseRemote(), EventRemoteDataSource {

    override suspend fun loadEvents(menuId: MenuId, page: Int): PagedResponse<EventEntity> {
        // The page goes unchanged into the query parameter and counts from 0.
        val response = deliverErrorCall { service.loadEvents(menuId.value, page) }
        // A missing results list gives an empty page, and missing paging info means no more pages.
        return PagedResponse(
            response.results.orEmpty().map { mapper.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun loadEvent(menuId: MenuId, itemId: Id): EventEntity {
        val response = deliverErrorCall { service.loadEvent(menuId.value, itemId.value) }
        // A body without an item throws instead of returning null.
        return response.item?.let { mapper.mapTo(it) }
            ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
    }

    override suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags {
        val response = deliverErrorCall {
            // The three flags go in one request body, and the server's answer is converted to
            // ItemFlags.
            service.updateItemFlags(menuId.value, itemId.value, UpdateItemFlagsRequest(flagOpened, flagRead, flagFavourite))
        }
        return response.toItemFlags()
    }
}
