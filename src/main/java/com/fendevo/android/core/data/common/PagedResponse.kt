package com.fendevo.android.core.data.common

/**
 * A generic response containing a paged resource.
 * @param [T] The type of the resource in the paged response.
 */
data class PagedResponse<T>(val items: List<T>, val moreAvailable: Boolean)
