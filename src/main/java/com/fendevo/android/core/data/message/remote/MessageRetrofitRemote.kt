/*
 * Fetches messages and updates item flags over Retrofit, running each call through
 * deliverErrorCall and mapping JSON to domain values.
 */
package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity

internal class MessageRetrofitRemote(
    private val service: MessageRetrofitService,
    private val mapper: MessageRemoteResponseMapper
) : BaseRemote(), MessageRemoteDataSource {

    /**
     * Paging is by message id: lastItem's id becomes the after query, and a null lastItem fetches
     * the first page. Missing results give an empty list, and missing paging info means no more
     * pages.
     */
    override suspend fun loadMessages(menuId: MenuId, layoutExtra: String, lastItem: MessageEntity?): PagedResponse<MessageEntity> {
        val response = deliverErrorCall { service.loadMessages(menuId.value, layoutExtra, lastItem?.id?.value) }
        return PagedResponse(
            response.results.orEmpty().map { mapper.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun loadMessage(menuId: MenuId, itemId: Id): MessageEntity {
        val response = deliverErrorCall { service.loadMessage(menuId.value, itemId.value) }
        // A null item fails with IncrowdException code 30 rather than returning null.
        return response.item?.let { mapper.mapTo(it) }
            ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
    }

    override suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags {
        val response = deliverErrorCall {
            service.updateItemFlags(menuId.value, itemId.value, UpdateItemFlagsRequest(flagOpened, flagRead, flagFavourite))
        }
        // toItemFlags throws code 12 when the response carries no item.
        return response.toItemFlags()
    }
}
