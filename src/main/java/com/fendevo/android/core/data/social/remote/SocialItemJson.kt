/*
 * Jackson model of one social item as the server sends it, built on EntityJson, whose id, created
 * and modified fields the mapper also reads.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialItemJson : EntityJson() {

    var isa: String? = null
    var message: String? = null

    @JsonProperty("user_id")
    var userId: Int? = null

    var parent: SocialParentJson? = null

    var media: List<FilesJson.SocialMediaJson>? = null

    /**
     * Replies use this same class, so a thread decodes recursively to any depth.
     */
    var replies: MutableList<SocialItemJson>? = null

    var author: SocialUserJson? = null

    var flags: SocialItemFlagsJson? = null

    var stats: SocialStatsJson? = null

    /**
     * Null unless the item was deleted; the mapper passes it through unchanged.
     */
    var deleted: Date? = null

}
