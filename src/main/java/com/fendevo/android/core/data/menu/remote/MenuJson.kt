package com.fendevo.android.core.data.menu.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.PagedJsonResponse
import com.fendevo.android.core.domain.MenuId
import java.util.Date

/**
 * A menu as the API describes it; its graphics are keyed by their use (thumbnail, grid,
 * submenu_header).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuJson {
    var id: Int = MenuId.UNKNOWN.value
    var parentId: Int? = null
    var stringId: String? = null
    var created: Date? = null
    var modified: Date? = null
    var lastReset: Date? = null
    var description: String? = null
    var displayName: String? = null
    var displayNameLong: String? = null
    var hidden: Boolean? = null
    var type: String? = null
    var layout: String? = null
    var weight: Int? = null
    var groupBy: String? = null
    var graphics: Map<String, FilesJson.MenuGraphicJson>? = null
}

/**
 * The menus of the workspace.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuGetResponse : PagedJsonResponse() {
    var results: List<MenuJson>? = null
}
