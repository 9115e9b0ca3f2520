package com.fendevo.android.core.database.models.contact

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fendevo.android.core.database.models.BaseMenuIdTable
import java.util.Date

/**
 * Leaving localId at 0 lets Room generate the key on insert.
 */
@Entity
data class ContactTable(
    @PrimaryKey(autoGenerate = true)
    override val localId: Int = 0,
    override val id: Int,
    override val menuId: Int,
    val modified: Date,
    val deleted: Date,
    val alias: String,
    val username: String,
    val thumbnailHash: String,
    val extras: String
) : BaseMenuIdTable()
