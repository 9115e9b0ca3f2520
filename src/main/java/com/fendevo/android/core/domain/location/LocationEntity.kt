package com.fendevo.android.core.domain.location

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

/**
 * extras and extrasMapped are separate fields and can hold different content.
 */
data class LocationEntity(
    val id: Id,
    val menuId: MenuId,
    val modified: Date,
    val deleted: Date,
    val displayName: String,
    val extras: String,
    val extrasMapped: Map<String, String>
)
