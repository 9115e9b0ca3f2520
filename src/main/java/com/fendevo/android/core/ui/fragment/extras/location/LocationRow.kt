package com.fendevo.android.core.ui.fragment.extras.location

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

/**
 * A location as the screens show it; extrasMapped holds its extra values by definition key.
 */
data class LocationRow(
    val id: Id,
    val menuId: MenuId,
    val displayName: String,
    val extrasMapped: Map<String, String>
)
