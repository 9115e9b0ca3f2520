package com.fendevo.android.core.domain.message

import androidx.lifecycle.LiveData

import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.domain.MenuId

import kotlinx.coroutines.flow.Flow

/**
 * A repository for messages.
 */
interface MessageRepository : BaseRepository {
    /**
     * A live data listening for messages for the given menu.
     */
    fun messagesForMenu(menuId: MenuId): LiveData<List<MessageEntity>>

    /**
     * True if there are more messages available to load in the repository source.
     */
    fun isMoreAvailable(): Flow<Boolean>

    /**
     * Load the given menu messages.
     *
     * @param menuId The database menu instance.
     * @param layoutExtra The menu layout variant if applicable.
     */
    suspend fun loadMessagesForMenu(menuId: MenuId, layoutExtra: String = "default"): List<MessageEntity>

    /**
     * Load any following pages of messages for the menu.
     *
     * @param menuId The database menu instance.
     * @param layoutExtra The menu layout variant if applicable.
     */
    suspend fun loadMoreMessagesForMenu(menuId: MenuId, layoutExtra: String)

    /**
     * Update the flags for a message.
     *
     * @param menuId Targeting menu instance.
     * @param itemId Targeting item id.
     * @param flagOpened Should mark the message as opened.
     * @param flagRead Should mark the message as read.
     * @param flagFavourite Should favourite the message.
     */
    suspend fun updateFlags(menuId: MenuId, itemId: Int, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean)

    /**
     * Refresh the feedback count for a message.
     *
     * @param menuId Targeting menu instance.
     * @param itemId Targeting item id.
     * @return The new feedback count.
     */
    suspend fun updateFeedbackCountForMessage(menuId: MenuId, itemId: Int): Int

    /**
     * Get the given message.
     *
     * @param menuId Targeting menu instance.
     * @param itemId Targeting item id.
     */
    suspend fun message(menuId: MenuId, itemId: Int): MessageEntity?
}
