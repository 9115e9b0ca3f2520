/*
 * Jackson model of one message as the API sends it. Every field is nullable, so a missing JSON key
 * leaves null, and snake_case keys are bound to their properties through JsonProperty. Graphics
 * are nested in their own small model.
 */
package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.EntityJson
import java.util.Date

/**
 * A message as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal open class MessageJson : EntityJson() {

    @JsonProperty("menu_id")
    var menuId: Int? = null

    var publish: Date? = null
    var title: String? = null
    var author: String? = null
    var content: String? = null
    var push: Boolean? = null
    var pinned: Boolean? = null

    var flags: FlagsJson? = null

    /**
     * The raw status text; nothing in this class converts it.
     */
    @JsonProperty("status")
    var statusString: String? = null

    @JsonProperty("social_count")
    var socialCount: Int? = null

    @JsonProperty("feedback_read_enabled")
    var feedbackReadEnabled: Boolean? = null

    @JsonProperty("feedback_write_enabled")
    var feedbackWriteEnabled: Boolean? = null

    @JsonProperty("feedback_vote_enabled")
    var feedbackVoteEnabled: Boolean? = null

    var thumbnail: FilesJson.ThumbnailJson? = null
    var graphics: GraphicsJson? = null
    var attachments: List<FilesJson.AttachmentJson>? = null

    /**
     * Returns pinned unchanged, null when the key was absent.
     */
    fun isPinned(): Boolean? = pinned

    /**
     * The graphics of an item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class GraphicsJson {
        /**
         * Null when graphics has no feature entry.
         */
        var feature: FilesJson.FeatureJson? = null
    }
}
