/*
 * Jackson model of one contact extra definition; absent fields stay null and unknown ones are
 * skipped.
 */
package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.data.common.remote.EntityJson

/**
 * The definition of one contact extra as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ContactDefinitionJson : EntityJson() {

    var permissions: Int? = null
    var key: String? = null

    /**
     * Read from the JSON field display_name rather than displayName.
     */
    @JsonProperty("display_name")
    var displayName: String? = null

    var options: String? = null
    var type: String? = null
    var weight: Int? = null
}
