package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The author of a social item; picture is the uri of the author's image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SocialUserJson {
    var id: Int? = null
    var username: String? = null
    var alias: String? = null
    var picture: String? = null
}
