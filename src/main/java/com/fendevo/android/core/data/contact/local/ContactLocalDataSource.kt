/*
 * Declares how contacts, grouped by menu, and the shared extras definitions are read from and
 * written to the device.
 */
package com.fendevo.android.core.data.contact.local

import androidx.lifecycle.LiveData
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.domain.contact.ContactEntity

/**
 * Local storage of contacts and of their extras definitions.
 */
interface ContactLocalDataSource {
    fun liveContactsForMenu(menuId: Int): LiveData<List<ContactEntity>>
    suspend fun loadContact(menuId: Int, itemId: Int): ContactEntity?
    suspend fun loadLastItem(menuId: Int): ContactEntity?
    suspend fun saveContacts(list: List<ContactEntity>)
    /**
     * Unlike saveContacts, it also drops the menu's stored contacts that the list lacks.
     */
    suspend fun saveReloadedMenu(menuId: Int, list: List<ContactEntity>)
    suspend fun getDefinitions(): List<ContactDefinitionEntity>
    suspend fun saveDefinitions(list: List<ContactDefinitionEntity>)
}
