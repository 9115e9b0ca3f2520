/*
 * Adapts AuthModuleValues entries to profile-section cells in a LoadMoreAdapter, showing only the
 * title and description strings. Each cell reports taps by adapter position to onClicked, which
 * skips the load-more row and passes the item at that position to the constructor's callback.
 * DiffCallback treats entries with the same title resource as the same row, and compares whole
 * values to detect changed content.
 */
package com.fendevo.android.core.auth

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.auth.FastAuthAdapter.AuthModuleValues
import com.fendevo.android.core.databinding.CellProfileSectionBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater

class FastAuthAdapter(private val onItemClick: (AuthModuleValues)->Unit) :
    LoadMoreAdapter<AuthModuleValues>(DiffCallback) {

    /**
     * title and description are string resource ids that are resolved at bind time. A null
     * createSetup marks the entry that needs no setup dialog.
     */
    data class AuthModuleValues(
        val title: Int,
        val description: Int,
        val createSetup: (()->DialogFragment)? = null
    )

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AuthModuleValues> {
        val binding = CellProfileSectionBinding.inflate(
            parent.inflater,
            parent,
            false
        )
        return ViewHolder(binding, onClicked)
    }

    override fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        item: AuthModuleValues
    ) {
        (holder as BaseViewHolder<AuthModuleValues>).bind(item)
    }

    /**
     * The isLoadingMoreRow check keeps getItem from being called for the extra load-more row,
     * which has no item behind it.
     */
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            onItemClick.invoke(getItem(position))
        }
    }

    private inner class ViewHolder(
        private val viewBinding: CellProfileSectionBinding,
        onClicked: (Int) -> Unit
    ) : BaseViewHolder<AuthModuleValues>(viewBinding, onClicked) {

        init {
            // These views are hidden once when the holder is created. bind never touches them, so
            // recycled holders keep them hidden.
            viewBinding.icon.visibility = View.GONE
            viewBinding.arrow.visibility = View.GONE
        }

        override fun bind(item: AuthModuleValues) {
            viewBinding.title.text = viewBinding.root.context.getString(item.title)
            viewBinding.subtitle.text = viewBinding.root.context.getString(item.description)
        }
    }
}

private object DiffCallback : DiffUtil.ItemCallback<AuthModuleValues>() {

    override fun areItemsTheSame(oldItem: AuthModuleValues, newItem: AuthModuleValues): Boolean {
        // Identity rests on the title id alone, so two entries that share a title resource count
        // as one row.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: AuthModuleValues, newItem: AuthModuleValues): Boolean {
        // Data-class equality compares the createSetup lambda by reference, so a new lambda
        // instance counts as changed content.
        return oldItem == newItem
    }
}
