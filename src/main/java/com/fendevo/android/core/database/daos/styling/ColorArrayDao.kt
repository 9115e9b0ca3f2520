/*
 * Room DAO for ColorArray rows that adds a suspending lookup by string id to the BaseDao
 * operations.
 */
package com.fendevo.android.core.database.daos.styling

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseDao
import com.fendevo.android.core.database.models.styling.ColorArray

@Dao
abstract class ColorArrayDao: BaseDao<ColorArray>(ColorArray::class.java.simpleName)  {
    /**
     * Null when no row has this id.
     */
    @Query(value="SELECT * FROM ${ColorArray.tableName} WHERE ${ColorArray.columnNameId}=:id")
    abstract suspend fun loadSingle(id: String): ColorArray?
}
