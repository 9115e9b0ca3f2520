package com.fendevo.android.core.data.timeline.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import com.fendevo.android.core.data.common.remote.PagedJsonResponse
import java.util.Date

/**
 * An entry of the timeline: an item (message, event, social post...) of one of the menus.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TimelineJson : EntityJson() {
    var menuId: Int? = null
    var isa: String? = null
    var title: String? = null
    var subtitle: String? = null
    var parentTitle: String? = null
    var author: String? = null
    var thumbnail: FilesJson.ThumbnailJson? = null
    var feature: FilesJson.FeatureJson? = null
    var date: Date? = null
    var markedAsRead: Boolean? = null
    var push: Boolean? = null
}

/**
 * A page of the timeline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TimelineGetResponse : PagedJsonResponse() {
    var results: List<TimelineJson>? = null
}
