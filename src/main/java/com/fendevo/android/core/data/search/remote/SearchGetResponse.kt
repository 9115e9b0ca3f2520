/*
 * Maps a JSON page of search results onto the paging fields inherited from PagedJsonResponse,
 * ignoring keys it does not know.
 */
package com.fendevo.android.core.data.search.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of search results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class SearchGetResponse : PagedJsonResponse() {
    /**
     * Stays null when the answer has no results key.
     */
    var results: List<SearchJson>? = null
}
