package com.fendevo.android.core.data.link.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of the links of a menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class LinkGetResponse : PagedJsonResponse() {
    var results: List<LinkJson>? = null
}
