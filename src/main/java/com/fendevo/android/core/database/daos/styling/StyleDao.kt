/*
 * Room DAO for Style rows that adds a row count and a suspending lookup by string id to BaseDao.
 */
package com.fendevo.android.core.database.daos.styling

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseDao
import com.fendevo.android.core.database.models.styling.Style

@Dao
abstract class StyleDao: BaseDao<Style>(Style::class.java.simpleName) {
    @Query("SELECT COUNT(*) FROM ${Style.tableName}")
    abstract suspend fun getCount(): Int

    /**
     * LIMIT 1 yields at most one row, and null comes back when none matches.
     */
    @Query(value="SELECT * FROM ${Style.tableName} WHERE ${Style.columnNameId}=:id LIMIT 1")
    abstract suspend fun loadSingle(id: String): Style?
}
