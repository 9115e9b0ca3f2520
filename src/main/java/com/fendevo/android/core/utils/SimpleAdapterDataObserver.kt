/*
 * Collapses every RecyclerView adapter change callback into one callback without arguments,
 * dropping positions and counts.
 */
package com.fendevo.android.core.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onChange] after any change of an adapter's data.
 */
class SimpleAdapterDataObserver(private val onChange: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = onChange()

    /**
     * The payload variant is not overridden because the base class forwards it to this
     * two-argument version.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
}
