/*
 * Wraps the load-more row's binding; bind ignores its item, so the row never changes.
 */
package com.fendevo.android.core.ui.adapters

import com.fendevo.android.core.databinding.CellLoadMoreBinding
import com.fendevo.android.core.utils.BaseViewHolder

class LoadingViewHolder(binding: CellLoadMoreBinding) :
    BaseViewHolder<Any>(binding) {
    override fun bind(item: Any) {
    }
}
