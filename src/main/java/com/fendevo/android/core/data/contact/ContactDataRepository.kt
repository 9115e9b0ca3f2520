/*
 * Serves contacts and contact definitions by combining a local store with a remote source. Reads
 * prefer stored data and fall back to the server. Contact-list loads keep only items whose deleted
 * date is the epoch and save them locally before returning them. Definitions are sorted by weight
 * before saving. Paging with loadContactsMore needs an earlier load to have stored a last item for
 * the menu.
 */
package com.fendevo.android.core.data.contact

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.contact.local.ContactLocalDataSource
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.domain.contact.ContactEntity
import com.fendevo.android.core.domain.contact.ContactRepository
import java.util.Date

class ContactDataRepository(
    private val local: ContactLocalDataSource,
    private val remote: ContactRemoteDataSource
) : BaseDataRepository(), ContactRepository {

    override fun contactsForMenu(menuId: Int) =
        local.liveContactsForMenu(menuId)

    override suspend fun definitions(): List<ContactDefinitionEntity> {

        val listFromDb = local.getDefinitions()
        // An empty local list triggers a remote fetch that also fills the store, so later calls
        // can be served locally.
        return if (listFromDb.isEmpty())
            loadContactDefinitionDetails()
        else
            listFromDb
    }

    override suspend fun contact(menuId: Int, itemId: Int): ContactEntity {

        // try to load it
        val contactFromDb: ContactEntity? = local.loadContact(menuId, itemId)
        // The menu is reloaded from the server only when nothing is cached and itemId is zero or
        // negative; a missing positive id is fetched directly by its details instead.
        if (contactFromDb == null && itemId <= 0) {
            // no specific item requested: reload the menu and take its first contact
            val fromServer = loadContacts(menuId)
            return fromServer.firstOrNull()
                ?: throw IncrowdException(-4008, "Can't found any message in list")
        }
        return contactFromDb ?: remote.getContactDetails(menuId, itemId)
    }

    override suspend fun loadContacts(menuId: Int): List<ContactEntity> {

        val response = remote.getContacts(menuId, null)
        // Date(0) is the epoch, so any other deleted date drops the item.
        val items = response.items.filter { it.deleted == Date(0) }
        local.saveReloadedMenu(menuId, items)
        return items
    }

    override suspend fun loadContactsMore(menuId: Int) {

        // With no stored item for the menu, paging returns without a request; otherwise the last
        // item is the cursor passed to the server.
        val lastContact = local.loadLastItem(menuId) ?: return

        val response = remote.getContacts(menuId, lastContact)
        val items = response.items.filter { it.deleted == Date(0) }
        local.saveContacts(items)
    }

    override suspend fun loadContactDetails(menuId: Int, contactId: Int): ContactEntity =
        remote.getContactDetails(menuId, contactId)

    override suspend fun loadContactDefinitionDetails(): List<ContactDefinitionEntity> {

        val response = remote.getContactDefinition()
        // Ascending weight, so the stored order and the returned order match.
        val items = response.items.sortedBy { it.weight }
        local.saveDefinitions(items)
        return items
    }

    override suspend fun preloadContacts() {

        // Same fetch and save as loadContactDefinitionDetails, but the list is not returned.
        val response = remote.getContactDefinition()
        val items = response.items.sortedBy { it.weight }
        local.saveDefinitions(items)
    }
}
