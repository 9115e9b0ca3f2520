package com.fendevo.android.core.database.daos.link

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.link.LinkTable

@Dao
abstract class LinkDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<LinkTable>("LinkTable", roomDatabase) {
  /**
   * Returns the link with the highest index in the menu, or null when the menu has no links.
   */
  @Query("SELECT * FROM LinkTable WHERE menuId = :menuId ORDER BY index DESC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): LinkTable?
}
