package com.fendevo.android.core.data.user.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson

/**
 * A user as the API describes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserJson : EntityJson() {
    var username: String? = null
    var alias: String? = null
    var lastImportantChange: String? = null
    var permissions: List<String>? = null
    var locked: Boolean? = null
    var profileThumbnail: FilesJson.ThumbnailJson? = null
    var extras: Map<String, String>? = null
}
