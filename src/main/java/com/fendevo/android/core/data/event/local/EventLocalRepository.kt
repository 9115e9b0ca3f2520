/*
 * Stores and reads events for a menu through EventDao, converting rows to EventEntity and back
 * with EventLocalResponseMapper, and keeps each event's attachments in AttachmentsDao. The mapper
 * always returns an empty attachment list, so only loadEvent, via mapWithAttachments, returns
 * entities with attachments; the live list, loadLastItem and loadReversedFilterItem do not. Saving
 * writes attachments first and then the event rows, and reloading a menu deletes its event rows
 * before saving.
 */
package com.fendevo.android.core.data.event.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fendevo.android.core.data.AttachmentsLocalResponseMapper
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.database.daos.event.EventDao
import com.fendevo.android.core.database.daos.message.AttachmentsDao
import com.fendevo.android.core.database.models.event.EventTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity
import java.util.Date

class EventLocalRepository(private val dao: EventDao, private val attachmentsDao: AttachmentsDao, private val eventMapper: EventLocalResponseMapper, private val attachmentMapper: AttachmentsLocalResponseMapper): EventLocalDataSource {
    /**
     * The DAO's LiveData is mapped, so every emission of the filtered rows is converted again;
     * these entities carry no attachments.
     */
    override fun liveEventsForMenu(menuId: MenuId, dateMonthAgo: Date, statusDeleted: String): LiveData<List<EventEntity>> {
        return dao.getEntitiesFiltered(menuId.value, dateMonthAgo, statusDeleted).map { list -> list.map(eventMapper::mapTo) }
    }

    override suspend fun loadEvent(menuId: MenuId, itemId: Id, dateMonthAgo: Date, statusDeleted: String): EventEntity? {
        // A positive id loads that exact row. Zero or a negative id falls back to the first row of
        // the same filtered query that backs the live list, so for example itemId 0 opens the
        // first event that query returns.
        if (itemId.value > 0) {
            return dao.getSingle(itemId.value)?.let { mapWithAttachments(it) }
        }
        return dao.getEntitiesFilteredSync(menuId.value, dateMonthAgo, statusDeleted).firstOrNull()?.let { mapWithAttachments(it) }
    }

    override suspend fun loadLastItem(menuId: MenuId): EventEntity? {
        return dao.loadLastInMenu(menuId.value)?.let(eventMapper::mapTo)
    }


    override suspend fun loadReversedFilterItem(menuId: MenuId, dateMonthAgo: Date): EventEntity? {
        return dao.loadItemReverseFiltered(menuId.value, dateMonthAgo)?.let(eventMapper::mapTo)
    }

    override suspend fun cleanAll() {
        dao.deleteAll()
    }

    /**
     * Read-modify-write: if no row has this id nothing is updated and nothing is inserted. Only
     * the four flag columns change; all other columns are kept from the stored row.
     */
    override suspend fun updateEventFlags(itemId: Id, itemFlags: ItemFlags) {
        dao.getSingle(itemId.value)?.let {
            dao.update(it.copy(flagOpened = itemFlags.opened, flagRead = itemFlags.markedAsRead, flagFavourite = itemFlags.markedAsFavourite, flagModified = itemFlags.modified))
        }
    }

    /**
     * Same pattern as updateEventFlags: a missing row is ignored, and only feedbackCount changes.
     */
    override suspend fun updateFeedbackCount(itemId: Id, count: Int) {
        dao.getSingle(itemId.value)?.let {
            dao.update(it.copy(feedbackCount = count))
        }
    }

    override suspend fun saveEvents(list: List<EventEntity>) {
        saveAttachments(list)
        dao.insert(list.map(eventMapper::mapFrom))
    }

    /**
     * Deleting the menu's rows first means events missing from the new list are removed, not kept
     * beside the fresh ones.
     */
    override suspend fun saveReloadedMenu(menuId: MenuId, list: List<EventEntity>) {
        dao.deleteByMenuId(menuId.value)
        saveEvents(list)
    }

    /**
     * Called once per event with that event's id, so an event with no attachments passes an empty
     * list to replaceAttachments.
     */
    private suspend fun saveAttachments(events: List<EventEntity>) {
        events.forEach {
            attachmentsDao.replaceAttachments(it.id.value, it.attachments.map(attachmentMapper::mapFrom))
        }
    }

    /**
     * mapTo always yields an empty attachments list, so copy swaps in the rows that
     * AttachmentsDao.loadForItem returns for the same id.
     */
    private suspend fun mapWithAttachments(row: EventTable): EventEntity {
        return eventMapper.mapTo(row).copy(attachments = attachmentsDao.loadForItem(row.id).map(attachmentMapper::mapTo))
    }
}
