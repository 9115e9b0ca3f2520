package com.fendevo.android.core.database.daos

import androidx.sqlite.db.SimpleSQLiteQuery
import com.fendevo.android.core.database.models.BaseTable

/**
 * DAO for tables whose rows carry a server id. getSingle finds a row by that id, or gives null.
 */
abstract class BaseIdDao<T : BaseTable>(private val tableName: String) : BaseDao<T>(tableName) {
  fun getSingle(id: Int): T? =
      getSingle(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE ${BaseTable.columnNameId} = ?", arrayOf(id)))
}
