/*
 * Holds one stored message as an immutable row that carries an id and a menu id from
 * BaseMenuIdTable, along with dates, read and favourite flags, image hashes and feedback switches.
 */
package com.fendevo.android.core.database.models.message

import com.fendevo.android.core.database.models.BaseMenuIdTable

import java.util.Date

/**
 * localId defaults to 0, so callers can leave it out; every other field must be supplied.
 */
data class MessageTable (
    override val localId: Int = 0,
    override val id: Int,
    override val menuId : Int,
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
    val status: String,
    val thumbnailHash: String,
    val featureHash: String,
    val feedbackCount: Int,
    val feedbackReadEnabled: Boolean,
    val feedbackWriteEnabled: Boolean,
    val feedbackVoteEnabled: Boolean,
    val isPinned: Boolean
) : BaseMenuIdTable(){
    /**
     * These names are compile-time constants, and columnNameMenuId must keep matching the menuId
     * property.
     */
    companion object { const val tableName = "MessageTable"; const val columnNameMenuId = "menuId" }
}
