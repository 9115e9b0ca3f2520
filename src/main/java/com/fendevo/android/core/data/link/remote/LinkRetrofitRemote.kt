/*
 * Implements remote link access on the Retrofit service. Each call runs through deliverErrorCall,
 * and the mapper turns JSON links into entities. A missing single result throws, while a missing
 * list becomes empty.
 */
package com.fendevo.android.core.data.link.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.link.LinkRemoteDataSource
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity

internal class LinkRetrofitRemote(
    private val service: LinkRetrofitService,
    private val mapper: LinkRemoteResponseMapper
) : BaseRemote(), LinkRemoteDataSource {

    override suspend fun loadLinks(menuId: MenuId, page: Int): PagedResponse<LinkEntity> {
        val response = deliverErrorCall { service.loadLinks(menuId.value, page) }
        // Null results give an empty page, and missing paging info means no more pages.
        return PagedResponse(
            response.results.orEmpty().map { mapper.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun loadLink(menuId: MenuId, itemId: Id): LinkEntity {
        val response = deliverErrorCall { service.loadLink(menuId.value, itemId.value) }
        // A body without an item throws rather than returning null.
        return response.item?.let { mapper.mapTo(it) }
            ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
    }

    override suspend fun loadResolvedLink(menuId: MenuId, itemId: Id): String {
        // Calls the resolve endpoint; only the url field of its body is used, and a missing url
        // throws.
        val response = deliverErrorCall { service.resolveLink(menuId.value, itemId.value) }
        return response.url ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
    }

    override suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags {
        val response = deliverErrorCall {
            // Sends the three flags in one request body and converts the server's answer to
            // ItemFlags.
            service.updateItemFlags(menuId.value, itemId.value, UpdateItemFlagsRequest(flagOpened, flagRead, flagFavourite))
        }
        return response.toItemFlags()
    }
}
