/*
 * Stores a font's id and file name, plus table and id-column names.
 */
package com.fendevo.android.core.database.models.styling

data class Font(
    var id: String = "",

    var filename: String = ""
) {
    companion object { const val tableName = "Font"; const val columnNameId = "id" }
}
