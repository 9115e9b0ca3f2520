package com.fendevo.android.core.database.daos.link

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.link.LinkTable

@Dao
abstract class LinkDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<LinkTable>("LinkTable", roomDatabase) {
  /**
   * Returns the link modified longest ago, the last of the menu's newest-first list, or null when
   * the menu has no links.
   */
  @Query("SELECT * FROM LinkTable WHERE menuId = :menuId ORDER BY modified ASC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): LinkTable?
}
