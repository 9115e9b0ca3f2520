package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.PagedJsonResponse

/**
 * A page of social posts or of the replies to one post.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SocialGetResponse : PagedJsonResponse() {
    var results: MutableList<SocialItemJson>? = null
}
