package com.fendevo.android.core.domain.location

import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * The private constructor lets only code inside this class build an instance.
 */
data class LocationDefinitionEntity private constructor(
    val id: Id,
    val modified: Date,
    val key: String,
    val displayName: String,
    val options: String,
    val type: String,
    val weight: Int
)
