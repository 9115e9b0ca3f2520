package com.fendevo.android.core.database.models.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fendevo.android.core.database.models.BaseMenuIdTable
import java.util.Date

@Entity(tableName = "events_table")
data class EventTable(
    @PrimaryKey(autoGenerate = true)
    override val localId: Int = 0,
    @ColumnInfo(name = "_id")
    override val id: Int,
    @ColumnInfo(name = "menu_id")
    override val menuId: Int,
    val modified: Date,
    val published: Date,
    val date: Date,
    val title: String,
    val author: String,
    val content: String,
    @ColumnInfo(name = "more_available")
    val moreAvailable: Boolean,

    @ColumnInfo(name = "was_push")
    val wasPush: Boolean,

    @ColumnInfo(name = "flag_opened")
    val flagOpened: Boolean,
    @ColumnInfo(name = "flag_read")
    val flagRead: Boolean,
    @ColumnInfo(name = "flag_favourite")
    val flagFavourite: Boolean,
    @ColumnInfo(name = "flag_modified")
    val flagModified: Date,

    val status: String,

    @ColumnInfo(name = "thumbnail_hash")
    val thumbnailHash: String,

    @ColumnInfo(name = "feedback_count")
    val feedbackCount: Int,
    @ColumnInfo(name = "feedback_read_enabled")
    val feedbackReadEnabled: Boolean,
    @ColumnInfo(name = "feedback_write_enabled")
    val feedbackWriteEnabled: Boolean,
    @ColumnInfo(name = "feedback_vote_enabled")
    val feedbackVoteEnabled: Boolean,
): BaseMenuIdTable()
