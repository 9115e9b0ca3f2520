/*
 * Converts between the EventTable database row and the EventEntity domain model in both
 * directions. mapFrom unwraps Id and MenuId to their values and writes status as a string, and
 * mapTo wraps them again with parse and ItemStatus.from. A round trip is not exact: mapTo always
 * sets moreAvailable to false and attachments to empty, whatever was saved. EventLocalRepository
 * uses it for every conversion and loads attachments separately.
 */
package com.fendevo.android.core.data.event.local

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.database.models.event.EventTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.event.EventEntity

class EventLocalResponseMapper: Mapper<EventTable, EventEntity>, ReverseMapper<EventTable, EventEntity> {

    /**
     * Attachments are not copied into the row; the repository saves them on their own. Status is
     * stored as its toString value, so ItemStatus.from in mapTo has to accept that same string.
     */
    override fun mapFrom(to: EventEntity): EventTable {
        return EventTable(
            id = to.id.value,
            menuId = to.menuId.value,
            published = to.published,
            modified = to.modified,
            content = to.content,
            moreAvailable = to.moreAvailable,
            flagFavourite = to.flagFavourite,
            flagRead = to.flagRead,
            flagOpened = to.flagOpened,
            flagModified = to.flagModified,
            status = to.status.toString(),
            wasPush = to.wasPush,
            title = to.title,
            author = to.author,
            thumbnailHash = to.thumbnailHash,
            date = to.date,
            feedbackReadEnabled = to.feedbackReadEnabled,
            feedbackWriteEnabled = to.feedbackWriteEnabled,
            feedbackVoteEnabled = to.feedbackVoteEnabled,
            feedbackCount = to.feedbackCount
        )
    }

    /**
     * moreAvailable is reset to false even when the stored row holds true, and attachments start
     * empty; callers that need them, such as mapWithAttachments, fill them after mapping.
     */
    override fun mapTo(from: EventTable): EventEntity {
        return EventEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            published = from.published,
            modified = from.modified,
            content = from.content,
            moreAvailable = false,
            flagFavourite = from.flagFavourite,
            flagRead = from.flagRead,
            flagOpened = from.flagOpened,
            flagModified = from.flagModified,
            status = ItemStatus.from(from.status),
            wasPush = from.wasPush,
            title = from.title,
            author = from.author,
            thumbnailHash = from.thumbnailHash,
            date = from.date,
            feedbackReadEnabled = from.feedbackReadEnabled,
            feedbackWriteEnabled = from.feedbackWriteEnabled,
            feedbackVoteEnabled = from.feedbackVoteEnabled,
            feedbackCount = from.feedbackCount,
            attachments = emptyList()
        )
    }
}
