package com.fendevo.android.core.utils

import android.content.res.Resources
import kotlinx.coroutines.CancellationException

/**
 * This many dp in pixels, e.g. 40.getInPx() is 120 at density 3.
 */
fun Int.getInPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * True when a job ended by being cancelled rather than by an error or normally (null).
 */
fun Throwable?.isCancellation(): Boolean = this is CancellationException

/**
 * A copy with every element matching [predicate] replaced by [item].
 */
fun <T> List<T>.replace(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }
