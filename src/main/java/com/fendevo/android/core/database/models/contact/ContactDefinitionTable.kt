package com.fendevo.android.core.database.models.contact

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fendevo.android.core.database.models.BaseLocalIdTable
import java.util.Date

/**
 * Leaving localId at 0 lets Room assign a new key on insert.
 */
@Entity
data class ContactDefinitionTable(
    @PrimaryKey(autoGenerate = true)
    override val localId: Int = 0,
    override val id: Int,
    val modified: Date,
    val permissions: Int,
    val key: String,
    val displayName: String,
    val options: String,
    val type: String,
    val weight: Int
) : BaseLocalIdTable()
