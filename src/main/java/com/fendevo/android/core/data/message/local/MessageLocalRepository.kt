/*
 * Stores messages through the message and attachment DAOs, mapping rows with the injected mappers.
 * Message rows hold no attachments; these are written per message to their own table and joined
 * back only when a single message is loaded. Updates read the row first and then write a changed
 * copy, so an update for an id with no stored row does nothing.
 */
package com.fendevo.android.core.data.message.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fendevo.android.core.data.AttachmentsLocalResponseMapper
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.database.daos.message.AttachmentsDao
import com.fendevo.android.core.database.daos.message.MessageDao
import com.fendevo.android.core.database.models.message.MessageTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity

class MessageLocalRepository(
    private val dao: MessageDao,
    private val attachmentsDao: AttachmentsDao,
    private val messageMapper: MessageLocalResponseMapper,
    private val attachmentMapper: AttachmentsLocalResponseMapper
) : MessageLocalDataSource {

    /**
     * Rows of the live query come without their attachments.
     */
    override fun liveMessagesForMenu(menuId: MenuId): LiveData<List<MessageEntity>> {
        return dao.getEntities(menuId.value).map { list -> list.map(messageMapper::mapTo) }
    }

    /**
     * A positive id selects that message, otherwise the first of the menu; both with attachments.
     */
    override suspend fun loadMessage(menuId: MenuId, itemId: Id): MessageEntity? {
        // Example: itemId 42 loads message 42 only, while itemId 0 or -1 loads the first row of
        // the menu's synchronous query, in the order the DAO returns.
        if (itemId.value > 0) {
            return dao.getSingle(itemId.value)?.let { mapWithAttachments(it) }
        }
        return dao.getEntitiesSync(menuId.value).firstOrNull()?.let { mapWithAttachments(it) }
    }

    override suspend fun loadLastItem(menuId: MenuId): MessageEntity? {
        // The last row comes back without attachments; the remote paging call reads only its id.
        return dao.loadLastInMenu(menuId.value)?.let(messageMapper::mapTo)
    }

    override suspend fun updateMessageFlags(itemId: Id, itemFlags: ItemFlags) {
        dao.getSingle(itemId.value)?.let {
            // The flag values and the flag modified date come from the server's answer; all other
            // columns keep their stored values.
            dao.update(it.copy(flagOpened = itemFlags.opened, flagRead = itemFlags.markedAsRead, flagFavourite = itemFlags.markedAsFavourite, flagModified = itemFlags.modified))
        }
    }

    override suspend fun updateFeedbackCount(itemId: Id, count: Int) {
        dao.getSingle(itemId.value)?.let {
            dao.update(it.copy(feedbackCount = count))
        }
    }

    override suspend fun saveMessages(list: List<MessageEntity>) {
        // Attachments are written per message, one DAO call each, before the message rows are
        // inserted.
        list.forEach {
            attachmentsDao.replaceAttachments(it.id.value, it.attachments.map(attachmentMapper::mapFrom))
        }
        dao.insert(list.map(messageMapper::mapFrom))
    }

    /**
     * The menu's rows are deleted first, so messages missing from the new list are gone.
     */
    override suspend fun saveReloadedMenu(menuId: MenuId, list: List<MessageEntity>) {
        dao.deleteByMenuId(menuId.value)
        saveMessages(list)
    }

    override suspend fun cleanAll() {
        // Only message rows are deleted here; the attachments DAO is not called.
        dao.deleteAll()
    }

    private suspend fun mapWithAttachments(row: MessageTable): MessageEntity {
        return messageMapper.mapTo(row).copy(attachments = attachmentsDao.loadForItem(row.id).map(attachmentMapper::mapTo))
    }
}
