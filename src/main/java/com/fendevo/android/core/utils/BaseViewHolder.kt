package com.fendevo.android.core.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.welvodex.incrowd.android.framework.app.LibraryApp

/**
 * Base viewholder with a bind method to set the data in the view
 */
abstract class BaseViewHolder<T>(binding: ViewBinding, onClick: ((Int) -> Unit)? = null) : RecyclerView.ViewHolder(binding.root) {

    init {
        LibraryApp.styler.styleContainerViews(binding.root)
        if (onClick != null) {
            // bindingAdapterPosition is read when the click happens, so the callback gets the
            // current position, which can be NO_POSITION (-1) while the item is being removed.
            binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
        }
    }

    abstract fun bind(item: T)
}
