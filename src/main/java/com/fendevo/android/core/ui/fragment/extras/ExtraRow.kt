package com.fendevo.android.core.ui.fragment.extras

import com.fendevo.android.core.domain.Id

/**
 * One extra field of a contact or location: its definition ([row]) and the value.
 */
data class ExtraRow(
    val row: Definition,
    val value: String
) {
    /**
     * How an extra is shown: its key in the extras, its label and its type ("header", "bool",
     * "lat_long", text...).
     */
    data class Definition(
        val id: Id,
        val key: String,
        val displayName: String,
        val type: String
    )

    companion object {
        /**
         * The rows of [definitions] in their order: headers, and fields that have a value in
         * [values] (by key).
         */
        fun of(definitions: List<Definition>, values: Map<String, String>): List<ExtraRow> =
            definitions.mapNotNull { definition ->
                val value = values[definition.key].orEmpty()
                if (definition.type == "header" || value.isNotEmpty()) ExtraRow(definition, value) else null
            }
    }
}
