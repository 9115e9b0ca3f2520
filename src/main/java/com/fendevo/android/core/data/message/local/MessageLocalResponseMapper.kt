/*
 * Maps each column of a message row to the domain message and back. Ids are wrapped in Id and
 * MenuId on read and unwrapped on write. The status is stored as its string form and parsed back
 * with ItemStatus.from, so the two must agree for a round trip to keep it. Entities read here
 * always have an empty attachment list, which MessageLocalRepository fills in where needed.
 */
package com.fendevo.android.core.data.message.local

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.database.models.message.MessageTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.message.MessageEntity

/**
 * Converts between the stored message row and the domain message. Attachments are stored in their
 * own table and carried in neither direction.
 */
class MessageLocalResponseMapper : Mapper<MessageTable, MessageEntity>, ReverseMapper<MessageTable, MessageEntity> {

    /**
     * The status is written with toString, so renaming ItemStatus values changes what stored rows
     * hold and what from must accept.
     */
    override fun mapFrom(to: MessageEntity) = MessageTable(
        id = to.id.value,
        menuId = to.menuId.value,
        modified = to.modified,
        published = to.published,
        title = to.title,
        author = to.author,
        content = to.content,
        moreAvailable = to.moreAvailable,
        wasPush = to.wasPush,
        flagOpened = to.flagOpened,
        flagRead = to.flagRead,
        flagFavourite = to.flagFavourite,
        flagModified = to.flagModified,
        status = to.status.toString(),
        thumbnailHash = to.thumbnailHash,
        featureHash = to.featureHash,
        feedbackCount = to.feedbackCount,
        feedbackReadEnabled = to.feedbackReadEnabled,
        feedbackWriteEnabled = to.feedbackWriteEnabled,
        feedbackVoteEnabled = to.feedbackVoteEnabled,
        isPinned = to.isPinned
    )

    /**
     * The attachments are set to emptyList, so callers that need them must load them separately.
     * Every other field is copied unchanged, apart from the id wrapping and the status parsing.
     */
    override fun mapTo(from: MessageTable) = MessageEntity(
        id = Id.parse(from.id),
        menuId = MenuId.parse(from.menuId),
        modified = from.modified,
        published = from.published,
        title = from.title,
        author = from.author,
        content = from.content,
        moreAvailable = from.moreAvailable,
        wasPush = from.wasPush,
        flagOpened = from.flagOpened,
        flagRead = from.flagRead,
        flagFavourite = from.flagFavourite,
        flagModified = from.flagModified,
        status = ItemStatus.from(from.status),
        thumbnailHash = from.thumbnailHash,
        featureHash = from.featureHash,
        attachments = emptyList(),
        feedbackCount = from.feedbackCount,
        feedbackReadEnabled = from.feedbackReadEnabled,
        feedbackWriteEnabled = from.feedbackWriteEnabled,
        feedbackVoteEnabled = from.feedbackVoteEnabled,
        isPinned = from.isPinned
    )
}
