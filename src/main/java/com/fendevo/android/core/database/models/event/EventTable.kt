/*
 * Defines the Room table row for an event, which keeps a server id and menu id next to a locally
 * generated primary key, plus dates, text content, per-user flags with their own modification
 * time, and feedback settings.
 */
package com.fendevo.android.core.database.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fendevo.android.core.database.models.BaseMenuIdTable
import java.util.Date

/**
 * localId defaults to 0 so Room generates a key on insert, and Room can only store the Date fields
 * through a registered TypeConverter.
 */
@Entity
data class EventTable(
    @PrimaryKey(autoGenerate = true)
    override val localId: Int = 0,
    override val id: Int,
    override val menuId: Int,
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

    val status: String,

    val thumbnailHash: String,

    val feedbackCount: Int,
    val feedbackReadEnabled: Boolean,
    val feedbackWriteEnabled: Boolean,
    val feedbackVoteEnabled: Boolean,
): BaseMenuIdTable()
