/*
 * Binds the generic local-table DAO to LocationDefinitionTable; Room generates the abstract row
 * methods, and the whole-table reads and LiveData are inherited.
 */
package com.fendevo.android.core.database.daos.location

import androidx.room.Dao
import androidx.room.RoomDatabase
import com.fendevo.android.core.database.daos.BaseLocalDao
import com.fendevo.android.core.database.models.location.LocationDefinitionTable

@Dao
abstract class LocationDefinitionDao(roomDatabase: RoomDatabase) : BaseLocalDao<LocationDefinitionTable>("LocationDefinitionTable", roomDatabase)
