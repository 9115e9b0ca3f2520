/*
 * Holds a status message with a severity string, a flag for whether it blocks, and an optional
 * link.
 */
package com.fendevo.android.core.domain.service

import com.fendevo.android.core.data.service.remote.StatusLinkJson
import java.io.Serializable

data class StatusEntity(
        val severity: String,
        val message: String,
        val blocking: Boolean,
        val link: StatusLinkJson? = null
) : Serializable {
    enum class Severity {
        NOTICE,
        WARNING,
        CRITICAL
    }

    /**
     * Computed once at construction; since link is immutable, it stays accurate.
     */
    val hasLink: Boolean = link != null
}
