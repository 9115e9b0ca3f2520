/*
 * Counters of a social item as Jackson reads them; missing counts stay null, and unknown keys are
 * ignored.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialStatsJson {
    var likes: Int? = null

    @JsonProperty("read_count")
    var readCount: Int? = null

    var replies: Int? = null
}
