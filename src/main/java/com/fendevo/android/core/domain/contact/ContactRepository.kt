/*
 * Contact data comes in two forms: contactsForMenu gives an observable LiveData list of a menu's
 * contacts, while every other member is a suspend function that callers run in a coroutine and
 * that either returns its result or returns nothing.
 */
package com.fendevo.android.core.domain.contact

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.BaseRepository

/**
 * A repository for contacts and their extras definitions.
 */
interface ContactRepository : BaseRepository {
    fun contactsForMenu(menuId: Int): LiveData<List<ContactEntity>>
    suspend fun definitions(): List<ContactDefinitionEntity>
    suspend fun contact(menuId: Int, itemId: Int): ContactEntity
    suspend fun loadContacts(menuId: Int): List<ContactEntity>
    suspend fun loadContactsMore(menuId: Int)
    suspend fun loadContactDetails(menuId: Int, contactId: Int): ContactEntity
    suspend fun loadContactDefinitionDetails(): List<ContactDefinitionEntity>
    suspend fun preloadContacts()
}
