package com.fendevo.android.core.domain.contact

import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * Definition of one contact extra: its key, display name, type and order (weight).
 */
data class ContactDefinitionEntity(
    val id: Id,
    val modified: Date,
    val permissions: Int,
    val key: String,
    val displayName: String,
    val options: String,
    val type: String,
    val weight: Int
)
