/*
 * Groups a style's hex colors for background, text, links, selection, placeholders and separators
 * with font name, size and scale type. Strings default to empty and fontSize to -1.
 */
package com.fendevo.android.core.database.models.styling

data class Style(
    var id: String = "",

    var backgroundHex: String = "",
    var fontName: String = "",
    var fontSize: Int = -1,
    var tintHex: String = "",
    var textHex: String = "",
    var linkHex: String = "",
    var selectionHex: String = "",
    var scaleType: String = "",
    var placeholderBgHex: String = "",
    var placeholderTintHex: String = "",
    var separatorHex: String = ""

) {
    companion object { const val tableName = "Style"; const val columnNameId = "id" }
}
