package com.fendevo.android.core.database.daos.contact

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseMenuItemDao
import com.fendevo.android.core.database.models.contact.ContactTable

@Dao
abstract class ContactDao(roomDatabase: RoomDatabase) : BaseMenuItemDao<ContactTable>("ContactTable", roomDatabase) {
  /**
   * Returns the contact with the highest index in the menu, or null when the menu has no contacts.
   */
  @Query("SELECT * FROM ContactTable WHERE menuId = :menuId ORDER BY index DESC LIMIT 1")
  abstract fun loadLastInMenu(menuId: Int): ContactTable?
}
