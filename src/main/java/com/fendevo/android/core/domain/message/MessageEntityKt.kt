package com.fendevo.android.core.domain.message

import com.fendevo.android.core.ui.fragment.item.message.MessageRow

/**
 * A message item row for this entity.
 */
val MessageEntity.row: MessageRow
    get() {
        // isFavouritesMenu is always false here and moreAvailable is not carried over; the author
        // becomes the row subtitle and the full content is passed as optionalContent.
        return MessageRow(
            id = id,
            menuId = menuId,
            published = published,
            modified = modified,
            title = title,
            subtitle = author,
            isFavouritesMenu = false,
            isPush = wasPush,
            feedbackCount = feedbackCount,
            feedbackReadEnabled = feedbackReadEnabled,
            feedbackWriteEnabled = feedbackWriteEnabled,
            feedbackVoteEnabled = feedbackVoteEnabled,
            flagOpened = flagOpened,
            flagModified = flagModified,
            flagRead = flagRead,
            flagFavourite = flagFavourite,
            optionalContent = content,
            status = status,
            attachments = attachments,
            thumbnailHash = thumbnailHash,
            featureHash = featureHash,
            pinned = isPinned
        )
    }
