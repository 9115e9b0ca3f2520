/*
 * Holds one menu row as an immutable data class: a local id and an id, a parent id, three
 * timestamps, display text, flags, ordering and grouping fields, and graphics keyed by string.
 */
package com.fendevo.android.core.database.models.menu

import com.fendevo.android.core.database.models.BaseLocalIdTable
import com.fendevo.android.core.model.MenuGraphic
import java.util.Date

/**
 * localId defaults to 0, so a row can be built without one; every other field must be given.
 */
data class MenuTable(
    override val localId: Int = 0,
    override val id: Int,
    val parentId: Int,
    val stringId: String,
    val created: Date,
    val modified: Date,
    val lastReset: Date,
    val description: String,
    val title: String,
    val titleLong: String,
    val isHidden: Boolean,
    val type: String,
    val layout: String,
    val weight: Int,
    val groupBy: String,
    val graphics: Map<String, MenuGraphic>
) : BaseLocalIdTable() {
    companion object {
        /**
         * Each column name string equals its property name here: stringId, parentId, weight.
         */
        const val tableName = "MenuTable"; const val columnNameStringId = "stringId"; const val columnNameParentId = "parentId"
        const val columnNameWeight = "weight"; const val columnNameSymlinkId = "symlinkId"
    }
}
