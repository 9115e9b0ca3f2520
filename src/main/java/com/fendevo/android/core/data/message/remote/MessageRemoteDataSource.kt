package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity

/**
 * Remote access to messages.
 */
interface MessageRemoteDataSource {
    /**
     * A page of the menu's messages; the first page without [lastItem], else the page after it.
     */
    suspend fun loadMessages(menuId: MenuId, layoutExtra: String, lastItem: MessageEntity?): PagedResponse<MessageEntity>
    suspend fun loadMessage(menuId: MenuId, itemId: Id): MessageEntity
    suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags
}
