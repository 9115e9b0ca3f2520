package com.fendevo.android.core.data.contact

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.domain.contact.ContactEntity

/**
 * Remote access to contacts and their extras definitions.
 */
interface ContactRemoteDataSource {
    /**
     * A page of the menu's contacts; the first page without [lastItem], else the page after it.
     */
    suspend fun getContacts(menuId: Int, lastItem: ContactEntity?): PagedResponse<ContactEntity>
    suspend fun getContactDetails(menuId: Int, itemId: Int): ContactEntity
    suspend fun getContactDefinition(): PagedResponse<ContactDefinitionEntity>
}
