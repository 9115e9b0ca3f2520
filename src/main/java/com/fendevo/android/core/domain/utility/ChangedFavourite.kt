package com.fendevo.android.core.domain.utility

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.io.Serializable

/**
 * A favourite flag changed on one item, passed between fragments as a fragment result.
 */
data class ChangedFavourite(
    val itemId: Id,
    val menuId: MenuId,
    val isFavourite: Boolean
) : Serializable
