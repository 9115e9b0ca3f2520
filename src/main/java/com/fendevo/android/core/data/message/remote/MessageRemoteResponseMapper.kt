/*
 * Turns one deserialized message into a MessageEntity, putting a fixed default in place of each
 * absent JSON value; the attachments are built first and then passed in with the rest.
 */
package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageEntity
import com.fendevo.android.core.model.Attachment
import java.util.Date

internal class MessageRemoteResponseMapper : Mapper<MessageJson, MessageEntity> {
    override fun mapTo(from: MessageJson): MessageEntity {
        // Each attachment is a new Attachment filled from its JSON by updateModel, along with the
        // parent message id; a null list stays null here and becomes empty below.
        val attachments: List<Attachment>? = from.attachments?.map { attachmentJson ->
            Attachment().also { attachment ->
                attachmentJson.updateModel(attachment, from.id)
            }
        }

        // Absent dates become the epoch Date(0), text becomes empty, the count becomes 0 and the
        // feedback switches become true. The bare false is passed by position, right after
        // content. A missing status gives Unknown.
        return MessageEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            modified = from.modified ?: Date(0),
            published = from.publish ?: Date(0),
            title = from.title ?: "",
            author = from.author ?: "",
            content = from.content ?: "",
            false,
            wasPush = from.push ?: false,
            flagOpened = from.flags?.opened ?: false,
            flagModified = from.flags?.modified ?: Date(0),
            flagRead = from.flags?.marked_as_read ?: false,
            flagFavourite = from.flags?.marked_as_favourite ?: false,
            status = ItemStatus.from(from.statusString),
            feedbackCount = from.socialCount ?: 0,
            feedbackReadEnabled = from.feedbackReadEnabled ?: true,
            feedbackWriteEnabled = from.feedbackWriteEnabled ?: true,
            feedbackVoteEnabled = from.feedbackVoteEnabled ?: true,
            thumbnailHash = from.thumbnail?.generateUri() ?: "",
            featureHash = from.graphics?.feature?.generateUri() ?: "",
            isPinned = from.isPinned() ?: false,
            attachments = attachments ?: emptyList()
        )
    }
}
