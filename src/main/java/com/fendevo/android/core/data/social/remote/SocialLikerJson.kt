/*
 * Maps one entry of the likers list onto the fields of EntityJson, plus the liker's names and
 * picture, ignoring unknown keys.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson

/**
 * A user who liked a social item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SocialLikerJson : EntityJson() {
    var alias: String? = null
    var username: String? = null
    /**
     * A thumbnail object from FilesJson, unlike an author's picture, which is a uri string.
     */
    var picture: FilesJson.ThumbnailJson? = null
}
