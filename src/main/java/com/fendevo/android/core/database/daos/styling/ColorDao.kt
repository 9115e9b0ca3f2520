/*
 * Room DAO for Color rows that adds to BaseDao a suspending lookup by string id, giving null when
 * no row matches.
 */
package com.fendevo.android.core.database.daos.styling

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseDao
import com.fendevo.android.core.database.models.styling.Color

@Dao
abstract class ColorDao: BaseDao<Color>(Color::class.java.simpleName) {
    @Query(value="SELECT * FROM ${Color.tableName} WHERE ${Color.columnNameId}=:id")
    abstract suspend fun loadSingle(id: String): Color?
}
