package com.fendevo.android.core.data.event.remote

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity
import com.fendevo.android.core.model.Attachment
import java.util.Date

internal class EventRemoteResponseMapper : Mapper<EventJson, EventEntity> {
    override fun mapTo(from: EventJson): EventEntity {
        // Each attachment is built new and filled from its JSON along with the event id; a missing
        // list becomes an empty list below.
        val attachments = from.attachments?.map { json ->
            Attachment().also { attachment -> json.updateModel(attachment, from.id) }
        }
        // Missing fields get fixed defaults: dates become the epoch (Date(0)), text "", counts 0
        // and flags false, but feedback permissions true. Here read is always false and details
        // always null.
        return EventEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            modified = from.modified ?: Date(0),
            publish = from.publish ?: Date(0),
            date = from.date ?: Date(0),
            title = from.title ?: "",
            author = from.author ?: "",
            content = from.content ?: "",
            read = false,
            push = from.push ?: false,
            opened = from.flags?.opened ?: false,
            markedAsRead = from.flags?.marked_as_read ?: false,
            markedAsFavourite = from.flags?.marked_as_favourite ?: false,
            changed = from.flags?.modified ?: Date(0),
            itemStatus = ItemStatus.from(from.statusString),
            thumbnailUri = from.thumbnail?.generateUri() ?: "",
            attachments = attachments ?: emptyList(),
            socialCount = from.socialCount ?: 0,
            feedbackReadEnabled = from.feedbackReadEnabled ?: true,
            feedbackWriteEnabled = from.feedbackWriteEnabled ?: true,
            feedbackVoteEnabled = from.feedbackVoteEnabled ?: true,
            details = null
        )
    }
}
