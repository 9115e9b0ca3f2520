package com.fendevo.android.core.database.daos.message

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fendevo.android.core.database.models.message.AttachmentsTable

/**
 * DAO for the attachments of messages and events. A row's id is the id of the item it belongs to.
 */
@Dao
abstract class AttachmentsDao {
    @Query("SELECT * FROM AttachmentsTable WHERE id = :itemId")
    abstract fun loadForItem(itemId: Int): List<AttachmentsTable>

    @Query("DELETE FROM AttachmentsTable WHERE id = :itemId")
    abstract fun deleteForItem(itemId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachments: List<AttachmentsTable>)

    /**
     * Swaps the stored attachments of one item for the given ones, stamped with the item's id.
     */
    @Transaction
    open fun replaceAttachments(itemId: Int, attachments: List<AttachmentsTable>) {
        deleteForItem(itemId)
        insert(attachments.map { it.copy(id = itemId) })
    }
}
