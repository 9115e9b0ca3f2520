package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import java.util.Date

/**
 * A contact as the API sends it; extras holds its values by definition key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ContactJson : EntityJson() {

    @JsonProperty("menu_id")
    var menuId: Int? = null

    var deleted: Date? = null
    var alias: String? = null
    var username: String? = null
    var thumbnail: FilesJson.ThumbnailJson? = null
    var extras: Map<String, String>? = null
}
