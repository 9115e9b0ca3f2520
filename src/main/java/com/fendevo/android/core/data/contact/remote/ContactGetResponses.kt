package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of the contacts of a menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ContactGetResponses : PagedJsonResponse() {
    var results: List<ContactJson>? = null
}
