/*
 * Reads a menu's events, either all of them or only those dated on or after a cutoff and not in
 * the given deleted status, returned as a list, the single highest-localId row, or LiveData.
 */
package com.fendevo.android.core.database.daos.event

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.event.EventTable
import java.util.Date

@Dao
abstract class EventDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<EventTable>("EventTable", roomDatabase) {
  /**
   * Returns the event stored last in the menu, or null when there is none.
   */
  @Query("SELECT * FROM EventTable WHERE menuId = :menuId ORDER BY localId DESC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): EventTable?

  @Query("SELECT * FROM EventTable WHERE menuId = :menuId AND date >= :dateMonthAgo ORDER BY localId DESC LIMIT 1")
  abstract fun loadItemReverseFiltered(menuId: Int, dateMonthAgo: Date): EventTable?

  @Query("SELECT * FROM EventTable WHERE menuId = :menuId AND date >= :dateMonthAgo AND status != :statusDeleted ORDER BY localId ASC")
  abstract fun getEntitiesFilteredSync(menuId: Int, dateMonthAgo: Date, statusDeleted: String): List<EventTable>

  /**
   * Same query as getEntitiesFilteredSync, but Room reruns it and emits a new list whenever
   * EventTable changes; an event dated before the cutoff never appears in it.
   */
  @Query("SELECT * FROM EventTable WHERE menuId = :menuId AND date >= :dateMonthAgo AND status != :statusDeleted ORDER BY localId ASC")
  abstract fun getEntitiesFiltered(menuId: Int, dateMonthAgo: Date, statusDeleted: String): LiveData<List<EventTable>>
}
