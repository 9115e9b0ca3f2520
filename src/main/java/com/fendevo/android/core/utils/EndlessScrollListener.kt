package com.fendevo.android.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * scrollListener to page recyclerview (add item at num items - threshold)
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 4,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousLast = 0
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val items = layoutManager.itemCount
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // A changed item count means the last page arrived or the list was reset, so loading is
        // re-enabled. previousLast is cleared if the list shrank below it.
        if (items != previousTotal)  {
            loading = false
            previousTotal = items
            if(previousLast > previousTotal) {
                previousLast = 0
            }
        }
        // Only a forward move of the last visible position counts, so scrolling back up never
        // triggers a load.
        if (previousLast >= lastItem) {
            return
        }
        previousLast = lastItem

        // With 20 items and threshold 4, last position 16 gives 4 and does not load, but 17 gives
        // 3 and does.
        if (!loading && items - lastItem < visibleThreshold) {
            loading = true

            // call onLoadMore from a post to make sure
            //  PagingAdapter.loadMore() is not called during layout
            recyclerView.post { onLoadMore() }
        }
    }
}
