/*
 * Holds one location tied to a menu by menuId, with display name, extras text and modified and
 * deleted dates.
 */
package com.fendevo.android.core.database.models.location

import com.fendevo.android.core.database.models.BaseMenuIdTable
import java.util.Date

data class LocationTable (
    override val localId: Int = 0,

    override val id: Int,
    override val menuId: Int,
    val modified: Date,
    val deleted: Date,
    val displayName: String,
    val extras: String
) : BaseMenuIdTable()
