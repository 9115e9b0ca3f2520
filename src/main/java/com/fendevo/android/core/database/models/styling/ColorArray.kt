package com.fendevo.android.core.database.models.styling

data class ColorArray(
    var id: String = "",

    // will hold a String comprised of a comma-separated hex color values. E.g "fff,#fff,#ff6203,0x#ff6203, etc"
    var hexColors: String = ""
) {
    companion object { const val tableName = "ColorArray"; const val columnNameId = "id" }

    /**
     * Will convert a comma-separated string that's stored in <i>this.hexColors</i> into a list of strings
     * @return a [List<String>] object containing the non-empty values stored within <i>this.hexColors</i>.
     */
    fun getHexArray(): List<String> {
        // Empty entries from ",," or a trailing comma are dropped, and an empty hexColors gives an
        // empty list; entries are neither trimmed nor validated.
        return hexColors.split(",").filter { it.isNotEmpty() }
    }

}
