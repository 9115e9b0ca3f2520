package com.fendevo.android.core.ui.fragment.extras.contact

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

/**
 * A contact as the screens show it; extrasMapped holds its extra values by definition key.
 */
data class ContactRow(
    val id: Id,
    val menuId: MenuId,
    val alias: String,
    val username: String,
    val thumbnailHash: String,
    val extrasMapped: Map<String, String>
)
