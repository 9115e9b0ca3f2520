package com.fendevo.android.core.data.common.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A response holding one page of a list, with its paging info.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class PagedJsonResponse : BaseResponse() {
    var pagingInfo: PagingInfoJson? = null

    /**
     * Paging info of a list response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class PagingInfoJson {
        @JsonProperty("isMoreAvailable")
        var isMoreAvailable: Boolean? = null
    }
}
