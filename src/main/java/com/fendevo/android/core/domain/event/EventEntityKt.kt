/*
 * Maps an event entity to the row model used by the event list, copying fields by name.
 */
@file:JvmName("EventEntityKt")

package com.fendevo.android.core.domain.event

import com.fendevo.android.core.ui.fragment.item.event.EventRow

/**
 * moreAvailable is always false here, whatever the entity holds; every other row field takes the
 * entity's same-named value.
 */
val EventEntity.row: EventRow get() = EventRow(id = id, menuId = menuId, published = published,
    date = date, modified = modified, title = title, author = author, moreAvailable = false,
    wasPush = wasPush, feedbackCount = feedbackCount, feedbackReadEnabled = feedbackReadEnabled,
    feedbackWriteEnabled = feedbackWriteEnabled, feedbackVoteEnabled = feedbackVoteEnabled,
    flagOpened = flagOpened, flagModified = flagModified,
    flagRead = flagRead, flagFavourite = flagFavourite,
    content = content, status = status, attachments = attachments, thumbnailHash = thumbnailHash)
