package com.fendevo.android.core.database.daos.location

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.location.LocationTable

@Dao
abstract class LocationDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<LocationTable>("LocationTable", roomDatabase) {
  /**
   * Returns the location modified longest ago, the last of the menu's newest-first list, or null
   * when the menu has no locations.
   */
  @Query("SELECT * FROM LocationTable WHERE menuId = :menuId ORDER BY modified ASC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): LocationTable?
}
