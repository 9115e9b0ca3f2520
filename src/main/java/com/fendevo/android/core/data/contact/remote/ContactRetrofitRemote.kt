/*
 * Fetches contacts, a single contact's details and contact definitions through the Retrofit
 * service, and maps each response into domain entities. Each call is wrapped by the inherited
 * deliverErrorCall before its response is mapped.
 */
package com.fendevo.android.core.data.contact.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.contact.ContactRemoteDataSource
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.domain.contact.ContactEntity

class ContactRetrofitRemote(
        private val service : ContactRetrofitService,
        private val mapper : ContactRemoteResponseMapper,
        private val mapperDefinition: ContactDefinitionResponseMapper
) : BaseRemote(), ContactRemoteDataSource {

    /**
     * Read from the current session on every access; the !! throws a NullPointerException if no
     * session is set.
     */
    private val whitelabelId : Int
        get() = LibraryApp.getCurrent().currentSession!!.whitelabelId

    override suspend fun getContacts(menuId: Int, lastItem: ContactEntity?): PagedResponse<ContactEntity> {
        // Without a last item -1 is sent; otherwise the last item's modified date is sent
        val responses : ContactGetResponses = deliverErrorCall { service.getContacts(menuId, if (lastItem == null) -1 else null, lastItem?.let { DateTimeUtils.iso8601(it.modified) }) }

        // A null results list becomes an empty page, and a missing pagingInfo means no further
        // pages are reported.
        return PagedResponse(
            responses.results.orEmpty().map { mapper.mapTo(it) },
            responses.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun getContactDetails(menuId: Int, itemId: Int) : ContactEntity {
        val response : ContactDetailGetResponse = deliverErrorCall { service.getContactDetails(menuId, itemId) }
        val entity = response.contact?.let { mapper.mapTo(it) }
        // A response without a contact throws IncrowdException with code 30 rather than returning
        // null.
        return entity ?: throw IncrowdException(30,"Unable to parse/retrieve item from api")
    }

    override suspend fun getContactDefinition() : PagedResponse<ContactDefinitionEntity>{
        // Definitions are requested per whitelabel, not per menu, so this depends on an active
        // session.
        val response : ContactDefinitionGetResponse = deliverErrorCall { service.getContactDefinitionResponse(whitelabelId) }
        return PagedResponse(
                response.definitions.orEmpty().map { mapperDefinition.mapTo(it)},
                response.pagingInfo?.isMoreAvailable ?: false
        )
    }
}
