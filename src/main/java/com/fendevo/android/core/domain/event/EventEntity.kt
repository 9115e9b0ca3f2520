/*
 * Holds one event item of a menu as an immutable value: its dates, text, per-user flags, sync
 * status, attachments and feedback settings.
 */
package com.fendevo.android.core.domain.event

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.Attachment

import java.util.Date

/**
 * As a data class, equality and copy cover every field, so changing one flag means copying with
 * that field replaced.
 */
data class EventEntity(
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
)
