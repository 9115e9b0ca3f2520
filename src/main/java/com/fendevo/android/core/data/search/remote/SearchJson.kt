package com.fendevo.android.core.data.search.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import java.util.Date

/**
 * A search result as the API sends it; isa names its type (message, calendar, contacts, ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class SearchJson : EntityJson() {

    @JsonProperty("menu_id")
    var menuId: Int? = null

    var isa: String? = null
    var title: String? = null
    var subtitle: String? = null

    @JsonProperty("parent_title")
    var parentTitle: String? = null

    var thumbnail: FilesJson.ThumbnailJson? = null
    var date: Date? = null
    var push: Boolean? = null
    var favourite: Boolean? = null

    fun isFavourite(): Boolean? = favourite
}
