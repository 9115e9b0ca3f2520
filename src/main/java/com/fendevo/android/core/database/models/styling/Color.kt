/*
 * Stores a color's id and hex string, plus table and id-column names.
 */
package com.fendevo.android.core.database.models.styling

data class Color(
    var id: String = "",

    var hex: String = ""
) {
    companion object { const val tableName = "Color"; const val columnNameId = "id" }
}
