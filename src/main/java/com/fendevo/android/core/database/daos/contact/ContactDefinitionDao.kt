/*
 * Binds the generic local-table DAO to ContactDefinitionTable, so Room generates its reads, writes
 * and change-tracking LiveData with no extra queries.
 */
package com.fendevo.android.core.database.daos.contact

import androidx.room.Dao
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseLocalDao
import com.fendevo.android.core.database.models.contact.ContactDefinitionTable

@Dao
abstract class ContactDefinitionDao(roomDatabase: RoomDatabase) : BaseLocalDao<ContactDefinitionTable>("ContactDefinitionTable", roomDatabase)
