/*
 * Gives each Room DAO table-wide reads and deletes plus generic row writes. The constructor's
 * table name is pasted into raw SQL, so getAll and deleteAll serve any subclass without per-table
 * @Query methods.
 */
package com.fendevo.android.core.database.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

abstract class BaseDao<T> (private val tableName: String) {
  @RawQuery
  protected abstract fun getAll(query: SupportSQLiteQuery): List<T>

  fun getAll() =
      getAll(SimpleSQLiteQuery("SELECT * FROM $tableName"))

  @RawQuery
  protected abstract fun deleteAll(query: SupportSQLiteQuery): Int

  fun deleteAll() {
    // The row count Room returns is dropped.
    deleteAll(SimpleSQLiteQuery("DELETE FROM $tableName"))
  }

  @RawQuery
  protected abstract fun getSingle(query: SupportSQLiteQuery): T?
  @RawQuery
  protected abstract fun getEntitiesSync(query: SupportSQLiteQuery): List<T>

  /**
   * REPLACE means a row whose key collides is deleted and the new one written, so insert also
   * serves as an upsert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(entity: T)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(entities: List<T>)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  abstract fun update(entity: T)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  abstract fun update(entities: List<T>)

  @Delete
  abstract fun delete(entity: T)

  @Delete
  abstract fun delete(entities: List<T>)
}
