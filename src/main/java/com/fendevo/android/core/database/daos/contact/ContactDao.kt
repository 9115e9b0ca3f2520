package com.fendevo.android.core.database.daos.contact

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.contact.ContactTable

@Dao
abstract class ContactDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<ContactTable>("ContactTable", roomDatabase) {
  /**
   * Returns the contact modified longest ago, the last of the menu's newest-first list, or null
   * when the menu has no contacts.
   */
  @Query("SELECT * FROM ContactTable WHERE menuId = :menuId ORDER BY modified ASC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): ContactTable?
}
