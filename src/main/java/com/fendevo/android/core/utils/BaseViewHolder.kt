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
            // current position; a tap on an item being removed (NO_POSITION) is dropped.
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClick(bindingAdapterPosition)
            }
        }
    }

    abstract fun bind(item: T)
}
