package com.fendevo.android.core.data.link.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import com.fendevo.android.core.data.message.remote.FlagsJson
import java.util.Date

/**
 * A link as the API sends it. A resolvable link gets its final url from the API when opened.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class LinkJson : EntityJson() {

    @JsonProperty("menu_id")
    var menuId: Int? = null

    var publish: Date? = null
    var title: String? = null
    var url: String? = null
    var target: String? = null
    var weight: Int? = null

    @JsonProperty("resolvable")
    var isResolvable: Boolean? = null

    @JsonProperty("status_code")
    var status: Int? = null

    @JsonProperty("status")
    var statusString: String? = null

    var thumbnail: FilesJson.ThumbnailJson? = null
    var flags: FlagsJson? = null
}
