package com.fendevo.android.core.utils

import androidx.core.widget.NestedScrollView

/**
 * Calls [onLoadMore] once when a NestedScrollView is scrolled to its bottom; setCanLoadAgain arms
 * it for the next page.
 */
class NestedLoadMoreListener(private val onLoadMore: () -> Unit) : NestedScrollView.OnScrollChangeListener {

    private var canLoad = true

    fun setCanLoadAgain() {
        canLoad = true
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(0) ?: return
        if (canLoad && scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight) {
            canLoad = false
            onLoadMore()
        }
    }
}
