/*
 * Contract for stored messages: live and one-off reads by menu, flag and feedback-count updates on
 * existing rows, saving pages, and replacing a menu's messages.
 */
package com.fendevo.android.core.data.message.local

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity

/**
 * Local storage of messages and their attachments.
 */
interface MessageLocalDataSource {
    fun liveMessagesForMenu(menuId: MenuId): LiveData<List<MessageEntity>>
    suspend fun loadMessage(menuId: MenuId, itemId: Id): MessageEntity?
    suspend fun loadLastItem(menuId: MenuId): MessageEntity?
    suspend fun updateMessageFlags(itemId: Id, itemFlags: ItemFlags)
    suspend fun updateFeedbackCount(itemId: Id, count: Int)
    suspend fun saveMessages(list: List<MessageEntity>)
    /**
     * Replaces all stored messages of the menu with the given list.
     */
    suspend fun saveReloadedMenu(menuId: MenuId, list: List<MessageEntity>)
    suspend fun cleanAll()
}
