/*
 * Holds one location definition: key, display name, type, options text, weight and modified date.
 */
package com.fendevo.android.core.database.models.location

import com.fendevo.android.core.database.models.BaseLocalIdTable
import java.util.Date

/**
 * Unlike id, localId is a var and defaults to 0.
 */
data class LocationDefinitionTable (
    override var localId: Int = 0,
    override val id: Int,

    val modified: Date,
    val key: String,
    val displayName: String,
    val options: String,
    val type: String,
    val weight: Int
) : BaseLocalIdTable()
