package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * What a social item belongs to: a menu, an item or, for a reply, a post.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SocialParentJson {
    var id: Int? = null
    var isa: String? = null
}
