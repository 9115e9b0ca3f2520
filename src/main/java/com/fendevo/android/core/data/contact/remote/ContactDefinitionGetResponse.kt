/*
 * Jackson body of the definitions call; its paging info comes from the base class.
 */
package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * The contact extras definitions of a whitelabel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ContactDefinitionGetResponse : PagedJsonResponse() {
    /**
     * Null when the body has no definitions field.
     */
    var definitions: List<ContactDefinitionJson>? = null
}
