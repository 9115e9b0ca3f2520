package com.fendevo.android.core.domain.location

import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * Definition of one location extra: its key, display name, type and order (weight).
 */
data class LocationDefinitionEntity(
    val id: Id,
    val modified: Date,
    val key: String,
    val displayName: String,
    val options: String,
    val type: String,
    val weight: Int
)
