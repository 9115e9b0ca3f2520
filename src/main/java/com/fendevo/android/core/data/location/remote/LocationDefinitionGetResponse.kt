/*
 * Jackson model of the definitions response; unknown fields are ignored and the paging info is
 * inherited.
 */
package com.fendevo.android.core.data.location.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * The location extras definitions of a whitelabel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LocationDefinitionGetResponse : PagedJsonResponse() {
    /**
     * Null when no definitions are sent; the remote maps it with orEmpty.
     */
    var definitions: List<LocationDefinitionJson>? = null
}
