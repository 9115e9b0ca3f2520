/*
 * Coordinates the remote and local message sources. Reads are served from local storage, while
 * loads fetch from the remote and store the result locally before returning. One shared
 * moreAvailable flow holds the paging flag of the latest page fetched, whether a first or a
 * follow-up page, for every menu alike. loadMoreMessagesForMenu relies on earlier loads having
 * stored at least one message, since it pages from the last stored item.
 */
package com.fendevo.android.core.data.message

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.message.local.MessageLocalDataSource
import com.fendevo.android.core.data.message.remote.MessageRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity
import com.fendevo.android.core.domain.message.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessageDataRepository(
    private val local: MessageLocalDataSource,
    private val remote: MessageRemoteDataSource
) : BaseDataRepository(), MessageRepository {

    /**
     * Starts false until a page has been loaded; each load overwrites it.
     */
    private val moreAvailable = MutableStateFlow(false)

    override fun messagesForMenu(menuId: MenuId): LiveData<List<MessageEntity>> =
        local.liveMessagesForMenu(menuId)

    override fun isMoreAvailable(): Flow<Boolean> = moreAvailable

    /**
     * A reload replaces the menu's stored messages, so messages the server no longer returns are
     * dropped.
     */
    override suspend fun loadMessagesForMenu(menuId: MenuId, layoutExtra: String): List<MessageEntity> {
        val response = remote.loadMessages(menuId, layoutExtra, null)
        local.saveReloadedMenu(menuId, response.items)
        moreAvailable.value = response.moreAvailable
        return response.items
    }

    override suspend fun loadMoreMessagesForMenu(menuId: MenuId, layoutExtra: String) {
        // Paging goes on after the last stored message; with none stored there is nothing to page.
        val lastMessage = local.loadLastItem(menuId) ?: return
        val response = remote.loadMessages(menuId, layoutExtra, lastMessage)
        local.saveMessages(response.items)
        moreAvailable.value = response.moreAvailable
    }

    override suspend fun updateFlags(menuId: MenuId, itemId: Int, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean) {
        // The stored flags come from the server's answer, not from the requested values.
        val flags = remote.updateItemFlags(menuId, Id(itemId), flagOpened, flagRead, flagFavourite)
        local.updateMessageFlags(Id(itemId), flags)
    }

    override suspend fun updateFeedbackCountForMessage(menuId: MenuId, itemId: Int): Int {
        // Only the feedback count of the freshly loaded message is stored; its other fields are
        // not written locally.
        val count = remote.loadMessage(menuId, Id(itemId)).feedbackCount
        local.updateFeedbackCount(Id(itemId), count)
        return count
    }

    /**
     * The stored message wins; otherwise it is loaded: by id, or for no id the menu's first.
     */
    override suspend fun message(menuId: MenuId, itemId: Int): MessageEntity? {
        // Example: itemId 0 makes the local lookup return the menu's first stored message; with
        // none stored, the menu is reloaded and its first item returned. A message loaded by a
        // positive id is returned without being stored.
        return local.loadMessage(menuId, Id(itemId))
            ?: if (itemId > 0) remote.loadMessage(menuId, Id(itemId))
            else loadMessagesForMenu(menuId).firstOrNull()
    }
}
