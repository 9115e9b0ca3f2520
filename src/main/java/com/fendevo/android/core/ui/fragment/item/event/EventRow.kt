/*
 * Carries one event item's data as a single value: identifiers, three timestamps, text, per-item
 * flags, status, thumbnail hash, attachments and feedback settings.
 */
package com.fendevo.android.core.ui.fragment.item.event

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.Attachment
import java.util.Date

/**
 * Every property is read-only except isHeaderNeeded, which defaults to false and can be changed
 * after construction; as a constructor property it still counts in equals, hashCode and copy.
 */
data class EventRow (
    val id: Id,
    val menuId: MenuId,

    val modified: Date,
    val published: Date,
    val date: Date,

    val title: String,
    val author: String,
    val content: String,
    val moreAvailable: Boolean,

    val wasPush: Boolean,
    val flagOpened: Boolean,
    val flagRead: Boolean,
    val flagFavourite: Boolean,
    val flagModified: Date,

    val status: ItemStatus,

    val thumbnailHash: String,
    val attachments: List<Attachment>,

    val feedbackCount: Int,
    val feedbackReadEnabled: Boolean,
    val feedbackWriteEnabled: Boolean,
    val feedbackVoteEnabled: Boolean,

    var isHeaderNeeded: Boolean = false
)
