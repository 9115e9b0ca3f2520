/*
 * Paged JSON response for a likers request, whose user list is read from the "user-collection"
 * key; unknown keys are ignored.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialLikersGetResponse : PagedJsonResponse() {

    @JsonProperty("user-collection")
    var results: MutableList<SocialLikerJson>? = null

    var total: Int? = null

}
