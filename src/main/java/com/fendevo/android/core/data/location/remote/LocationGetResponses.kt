package com.fendevo.android.core.data.location.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of the locations of a menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LocationGetResponses : PagedJsonResponse() {
    var results: List<LocationJson>? = null
}
