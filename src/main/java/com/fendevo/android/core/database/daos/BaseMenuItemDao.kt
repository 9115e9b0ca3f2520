/*
 * Scopes a table's reads and deletes to one menu through its menuId column. getEntities(menuId)
 * returns LiveData built like the whole-table variant: a lazily added observer on the table
 * invalidates it, and each compute reruns the menuId query.
 */
package com.fendevo.android.core.database.daos

import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.fendevo.android.core.database.models.BaseMenuIdTable

abstract class BaseMenuItemDao<T : BaseMenuIdTable>(val tableName: String, val roomDatabase: RoomDatabase) : BaseIdDao<T>(tableName) {
  @RawQuery
  protected abstract fun deleteByMenuId(query: SupportSQLiteQuery): Int

  /**
   * Goes through the raw deleteAll method, which runs any SQL handed to it; menuId 3 deletes only
   * menu 3's rows.
   */
  fun deleteByMenuId(menuId: Int) {
    deleteAll(SimpleSQLiteQuery("DELETE FROM $tableName WHERE menuId = $menuId"))
  }

  open fun getEntitiesSync(menuId: Int) = getEntitiesSync(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE menuId = $menuId ORDER BY localId ASC"))

  fun getEntities(menuId: Int): LiveData<List<T>> {
    return object: ComputableLiveData<List<T>>() {
      private var observer: InvalidationTracker.Observer? = null

      override fun compute(): List<T> {
        // Any change to the table, even to rows of other menus, triggers a rerun.
        if (observer == null) {
          // Recompute the list whenever the table changes
          observer =
              object : InvalidationTracker.Observer(tableName) {
                override fun onInvalidated(tables: Set<String>) {
                  invalidate()
                }
              }
                  .also {
                    roomDatabase
                        .invalidationTracker
                        .addWeakObserver(it)
                  }
        }
        return getEntitiesSync(menuId)
      }
    }.liveData as LiveData<List<T>>
  }
}
