/*
 * Holds the viewer's liked and read flags for a social item; missing keys stay null, and unknown
 * keys are ignored.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialItemFlagsJson {
    var liked: Boolean? = null

    @JsonProperty("marked_as_read")
    var markedAsRead: Boolean? = null

}
