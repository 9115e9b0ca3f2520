package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of the messages of a menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class MessageGetResponse : PagedJsonResponse() {
    var results: List<MessageJson>? = null
}
