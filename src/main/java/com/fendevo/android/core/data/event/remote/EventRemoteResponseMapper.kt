/*
 * Converts one remote event JSON object into a domain EventEntity. Identifiers are parsed,
 * attachment JSON is turned into Attachment models, and the remaining fields are copied across
 * with defaults for missing values.
 */
package com.fendevo.android.core.data.event.remote

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity
import com.fendevo.android.core.model.Attachment
import java.util.Date

internal class EventRemoteResponseMapper : Mapper<EventJson, EventEntity> {
    /**
     * Unlike the optional fields, id and menuId get no fallback and go straight to their parse
     * functions. The status comes from ItemStatus.from on the raw status string, and thumbnailHash
     * comes from the thumbnail's generateUri result.
     */
    override fun mapTo(from: EventJson): EventEntity {
        // Each attachment is a new Attachment filled by updateModel with the event's raw id. A
        // null list stays null here and becomes an empty list in the entity.
        val attachments = from.attachments?.map { json ->
            Attachment().also { attachment -> json.updateModel(attachment, from.id) }
        }
        // Missing fields get fixed defaults: dates become the epoch (Date(0)), text "", counts 0
        // and flags false, but feedback permissions true. Here moreAvailable is always false.
        return EventEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            modified = from.modified ?: Date(0),
            published = from.publish ?: Date(0),
            date = from.date ?: Date(0),
            title = from.title ?: "",
            author = from.author ?: "",
            content = from.content ?: "",
            moreAvailable = false,
            wasPush = from.push ?: false,
            flagOpened = from.flags?.opened ?: false,
            flagRead = from.flags?.marked_as_read ?: false,
            flagFavourite = from.flags?.marked_as_favourite ?: false,
            flagModified = from.flags?.modified ?: Date(0),
            status = ItemStatus.from(from.statusString),
            thumbnailHash = from.thumbnail?.generateUri() ?: "",
            attachments = attachments ?: emptyList(),
            feedbackCount = from.socialCount ?: 0,
            feedbackReadEnabled = from.feedbackReadEnabled ?: true,
            feedbackWriteEnabled = from.feedbackWriteEnabled ?: true,
            feedbackVoteEnabled = from.feedbackVoteEnabled ?: true
        )
    }
}
