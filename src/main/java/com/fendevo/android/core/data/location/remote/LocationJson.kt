package com.fendevo.android.core.data.location.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.data.common.remote.EntityJson
import java.util.Date

/**
 * A location as the API sends it; extras holds its values by definition key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LocationJson : EntityJson() {

    @JsonProperty("menu_id")
    var menuId: Int? = null

    var deleted: Date? = null

    @JsonProperty("display_name")
    var displayName: String? = null

    var extras: Map<String, String>? = null
}
