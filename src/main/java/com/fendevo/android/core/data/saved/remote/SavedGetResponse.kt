/*
 * Jackson model of a page of saved items; unknown fields are ignored.
 */
package com.fendevo.android.core.data.saved.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of saved items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SavedGetResponse : PagedJsonResponse() {
    /**
     * Null when absent; the remote maps it with orEmpty.
     */
    var results: List<SavedJson>? = null
}
