/*
 * Room DAO for Font rows that extends BaseDao with a suspending lookup by string id, null if
 * absent.
 */
package com.fendevo.android.core.database.daos.styling

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseDao
import com.fendevo.android.core.database.models.styling.Font

@Dao
abstract class FontDao: BaseDao<Font>(Font::class.java.simpleName) {
    @Query(value="SELECT * FROM ${Font.tableName} WHERE ${Font.columnNameId}=:id")
    abstract suspend fun loadSingle(id: String): Font?
}
