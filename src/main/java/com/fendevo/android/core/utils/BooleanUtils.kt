package com.fendevo.android.core.utils

/**
 * Boolean values as the API writes them in strings.
 */
object BooleanUtils {

    /**
     * "true"/"1"/"yes" give true, "false"/"0"/"no" false (any case); anything else null.
     */
    @JvmStatic
    fun fromString(value: String?): Boolean? = when (value?.trim()?.lowercase()) {
        "true", "1", "yes" -> true
        "false", "0", "no" -> false
        else -> null
    }
}
