/*
 * Reads and writes contacts and their definitions through two DAOs, turning rows into domain
 * entities and back with the two mappers. It keeps no state of its own, so every call goes to a
 * DAO.
 */
package com.fendevo.android.core.data.contact.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fendevo.android.core.database.daos.contact.ContactDao
import com.fendevo.android.core.database.daos.contact.ContactDefinitionDao
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.domain.contact.ContactEntity

class ContactLocalRepository(
    private val dao: ContactDao,
    private val definitionDao: ContactDefinitionDao,
    private val mapper: ContactLocalResponseMapper,
    private val definitionMapper: ContactDefinitionLocalResponseMapper
) : ContactLocalDataSource {

    override fun liveContactsForMenu(menuId: Int): LiveData<List<ContactEntity>> {
        // The mapping runs again on each list the DAO emits, converting every row.
        return dao.getEntities(menuId).map { list -> list.map(mapper::mapTo) }
    }

    /**
     * A positive id selects that contact, otherwise the first of the menu.
     */
    override suspend fun loadContact(menuId: Int, itemId: Int): ContactEntity? {
        // For example, itemId 0 or -1 returns the menu's first row, or null when the menu is
        // empty.
        if (itemId > 0) {
            // A positive id that is not stored gives null; it does not fall back to the first
            // contact.
            return dao.getSingle(itemId)?.let(mapper::mapTo)
        }
        return dao.getEntitiesSync(menuId).firstOrNull()?.let(mapper::mapTo)
    }

    override suspend fun loadLastItem(menuId: Int): ContactEntity? {
        return dao.loadLastInMenu(menuId)?.let(mapper::mapTo)
    }

    override suspend fun saveContacts(list: List<ContactEntity>) {
        dao.insert(list.map(mapper::mapFrom))
    }

    /**
     * The menu's rows are deleted first, so contacts missing from the new list are gone.
     */
    override suspend fun saveReloadedMenu(menuId: Int, list: List<ContactEntity>) {
        // The delete must run before the insert, or the fresh rows would be removed too.
        dao.deleteByMenuId(menuId)
        saveContacts(list)
    }

    override suspend fun getDefinitions(): List<ContactDefinitionEntity> {
        return definitionDao.getEntitiesSync().map(definitionMapper::mapTo)
    }

    /**
     * Replaces all stored definitions.
     */
    override suspend fun saveDefinitions(list: List<ContactDefinitionEntity>) {
        definitionDao.deleteAll()
        definitionDao.insert(list.map(definitionMapper::mapFrom))
    }
}
