package com.fendevo.android.core.domain.contact

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

/**
 * A contact of a menu. extras is the raw extras text, extrasMapped the same values by definition
 * key.
 */
data class ContactEntity(
    val id: Id,
    val menuId: MenuId,
    val modified: Date,
    val deleted: Date,
    val alias: String,
    val username: String,
    val thumbnailHash: String,
    val extras: String,
    val extrasMapped: Map<String, String>
)
