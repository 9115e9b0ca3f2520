/*
 * Reads the whole table in localId order, directly or as LiveData that reloads on change.
 * getEntities wraps getEntitiesSync in a ComputableLiveData whose table observer calls invalidate,
 * so compute runs the query again.
 */
package com.fendevo.android.core.database.daos

import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.fendevo.android.core.database.models.BaseLocalIdTable

abstract class BaseLocalDao<T : BaseLocalIdTable>(val tableName: String, val roomDatabase: RoomDatabase) : BaseIdDao<T>(tableName) {
  open fun getEntitiesSync() = getEntitiesSync(SimpleSQLiteQuery("SELECT * FROM $tableName ORDER BY localId ASC"))

  fun getEntities(): LiveData<List<T>> {
    return object: ComputableLiveData<List<T>>() {
      private var observer: InvalidationTracker.Observer? = null

      override fun compute(): List<T> {
        // Registered lazily, once, on the first compute; later computes reuse it.
        if (observer == null) {
          // Recompute the list whenever the table changes
          observer =
              object : InvalidationTracker.Observer(tableName) {
                override fun onInvalidated(tables: Set<String>) {
                  invalidate()
                }
              }
                  .also {
                    // The tracker holds the observer only weakly, so the observer field is what
                    // keeps it alive for as long as this LiveData.
                    roomDatabase
                        .invalidationTracker
                        .addWeakObserver(it)
                  }
        }
        return getEntitiesSync()
      }
    }.liveData as LiveData<List<T>>
  }
}
