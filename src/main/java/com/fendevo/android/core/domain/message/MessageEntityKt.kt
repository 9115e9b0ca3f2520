package com.fendevo.android.core.domain.message

import com.fendevo.android.core.ui.fragment.item.message.MessageRow

/**
 * A message item row for this entity.
 */
val MessageEntity.row: MessageRow
    get() {
        // moreAvailable is not carried over: the row always gets false.
        return MessageRow(
            id = id,
            menuId = menuId,
            published = published,
            modified = modified,
            title = title,
            author = author,
            moreAvailable = false,
            wasPush = wasPush,
            feedbackCount = feedbackCount,
            feedbackReadEnabled = feedbackReadEnabled,
            feedbackWriteEnabled = feedbackWriteEnabled,
            feedbackVoteEnabled = feedbackVoteEnabled,
            flagOpened = flagOpened,
            flagModified = flagModified,
            flagRead = flagRead,
            flagFavourite = flagFavourite,
            content = content,
            status = status,
            attachments = attachments,
            thumbnailHash = thumbnailHash,
            featureHash = featureHash,
            isPinned = isPinned
        )
    }
