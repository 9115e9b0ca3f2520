/*
 * Room DAO for message rows that adds to BaseMenuItemDao a lookup of the newest message in one
 * menu, passing the RoomDatabase on to that superclass.
 */
package com.fendevo.android.core.database.daos.message

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.BaseTable
import com.fendevo.android.core.database.models.message.MessageTable

@Dao
abstract class MessageDao(roomDatabase: RoomDatabase):
        BaseMenuItemDao<MessageTable>(MessageTable::class.java.simpleName, roomDatabase) {
    /**
     * Rows are sorted by id descending and Room maps the first one, so the highest id wins.
     */
    @Query(value="SELECT * FROM ${MessageTable.tableName} WHERE ${MessageTable.columnNameMenuId}=:menuId ORDER BY ${BaseTable.columnNameId} DESC")
    abstract fun loadLastInMenu(menuId: Int): MessageTable
}
