package com.fendevo.android.core.data.styling.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * The answer to a subdomain check: the white label the subdomain belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SubdomainInfoJson : BaseResponse() {
    var whitelabel: WhitelabelJson? = null

    /**
     * A white label (workspace) as the API describes it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class WhitelabelJson {
        var displayName: String? = null
        var stringId: String? = null
        var url: String? = null
        var lang: String? = null
        var linkAndroid: String? = null
        var linkIos: String? = null
        var linkWp8: String? = null
        @JsonProperty("isSingleAppAllowed")
        var isSingleAppAllowed: Boolean? = null
        var registrationMethod: String? = null
        var registrationUrl: String? = null
        var supportAddress: String? = null
        var supportName: String? = null
    }
}
