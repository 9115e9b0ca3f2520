package com.fendevo.android.core.data.event.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of the events of a menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class EventGetResponse : PagedJsonResponse() {
    var results: List<EventJson>? = null
}
