package com.fendevo.android.core.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fendevo.android.core.databinding.CellLoadMoreBinding
import com.fendevo.android.core.utils.inflater

/**
 * Support showing a "load more" row at the end of the items List.
 * The "load more" row can be shown if [showLoadingMore] boolean is set to true.
 *
 * Inheritors of this class can support multiple view types through [createItemViewHolder].
 */
abstract class LoadMoreAdapter<T: Any>(differ: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(differ) {

    companion object {
        const val TYPE_LOAD_MORE = 1
        const val TYPE_OTHER = 2
        const val TYPE_BIG = 3
    }

    var showLoadingMore = false
        set(value) {
            field = value
            updateLoadingRow()
        }

    /**
     * The "load more" row shows under the items, never alone: rows coming in above a lone loading
     * row would open the list scrolled past its first entries.
     */
    private var isLoadingRowShown = false

    /** The row after the items comes or goes with the flag and the items. */
    private fun updateLoadingRow() {
        val show = showLoadingMore && super.getItemCount() > 0
        if (isLoadingRowShown == show) return
        isLoadingRowShown = show
        if (show) notifyItemInserted(super.getItemCount()) else notifyItemRemoved(super.getItemCount())
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) = updateLoadingRow()

    /** The items, plus the "load more" row while it shows. */
    override fun getItemCount(): Int = super.getItemCount() + if (isLoadingRowShown) 1 else 0

    /** Returns true if populating this row with a "loading more" spinner. */
    protected fun isLoadingMoreRow(position: Int) = isLoadingRowShown && position == itemCount - 1

    /**
     * Only the last row, and only while the "load more" row shows, reports TYPE_LOAD_MORE. Every
     * other row reports TYPE_OTHER, which is what createItemViewHolder receives unless a subclass
     * overrides this.
     */
    override fun getItemViewType(position: Int): Int = if (isLoadingMoreRow(position)) TYPE_LOAD_MORE else TYPE_OTHER

    // region VIEW HOLDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOAD_MORE -> createLoadingViewHolder(parent)
            else -> createItemViewHolder(parent, viewType)
        }
    }

    private fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CellLoadMoreBinding.inflate(parent.inflater, parent, false)
        return LoadingViewHolder(binding)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row is never bound. getItem is only reached for item rows.
        if (!isLoadingMoreRow(position)) {
            bindItemViewHolder(holder, getItem(position))
        }
    }

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: T)

    // endregion
}
