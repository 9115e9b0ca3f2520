package com.fendevo.android.core.domain.message

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.Attachment

import java.util.Date

/**
 * A message entity.
 */
data class MessageEntity(
    val id: Id,
    val menuId: MenuId,
    val modified: Date,
    val published: Date,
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
    val featureHash: String,
    val attachments: List<Attachment>,
    val feedbackCount: Int,
    val feedbackReadEnabled: Boolean,
    val feedbackWriteEnabled: Boolean,
    val feedbackVoteEnabled: Boolean,
    val isPinned: Boolean
)
