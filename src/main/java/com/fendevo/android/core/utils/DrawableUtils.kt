/*
 * Resolves a drawable id by name from prefix plus value, dots as underscores.
 */
package com.fendevo.android.core.utils

import android.content.Context

fun Context.resourceIdForDrawable(prefix: String, value: String): Int {
    val resName = "${prefix}${value}".replace('.', '_')
    return resources.getIdentifier(
        resName, "drawable", packageName
    )
}
