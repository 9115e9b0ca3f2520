package com.fendevo.android.core.dataproviders

/**
 * Receives a value loaded in the background, on the main thread.
 */
fun interface Callback<T> {
    fun deliverMenuRows(rows: T)
}
