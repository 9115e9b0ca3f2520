/*
 * Shows a list of editable profile extras as header, switch or text cells, choosing the cell from
 * each row's type string. Each holder writes the user's edits into the shared pendingChanges map
 * under the row's key, and removes the entry again when the value returns to what was bound.
 * Binding clears the previous row's listeners before setting the new value, so a recycled view
 * neither reports the bound value as an edit nor writes under another row's key.
 */
package com.fendevo.android.core.ui.fragment.settings.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.databinding.CellEditProfileBooleanBinding
import com.fendevo.android.core.databinding.CellEditProfileHeaderBinding
import com.fendevo.android.core.databinding.CellEditProfileValueBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.BooleanUtils
import com.fendevo.android.core.utils.CharacterCountWatcher
import com.fendevo.android.core.utils.inflater
import java.util.Locale

/**
 * Owned by the caller; it holds an entry only for keys whose current value differs from the bound
 * one.
 */
internal class ExtrasEditAdapter(
    private val pendingChanges: HashMap<String, String>,
) : LoadMoreAdapter<ExtraEditRow>(DiffCallback) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ExtraEditRow> {
        // Only the two codes from getItemViewType get their own cells; every other code, including
        // whatever the base adapter returns, gets the text cell.
        return when (viewType) {
            HEADER -> {
                val binding = CellEditProfileHeaderBinding.inflate(parent.inflater, parent, false)
                HeaderEditViewHolder(binding)
            }
            BOOL -> {
                val binding = CellEditProfileBooleanBinding.inflate(parent.inflater, parent, false)
                BoolEditViewHolder(binding)
            }
            // using the default cell as a text
            else -> {
                val binding = CellEditProfileValueBinding.inflate(parent.inflater, parent, false)
                TextEditViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Lowercasing with Locale.ROOT lets "Bool" or "HEADER" match on any device language, e.g.
        // "BOOL" gives "bool" and so BOOL.
        return when (item.row.type.lowercase(Locale.ROOT)) {
            "header" -> {
                HEADER
            }
            "bool" -> {
                BOOL
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ExtraEditRow) {
        (holder as BaseViewHolder<ExtraEditRow>).bind(item)
    }

    private object DiffCallback : DiffUtil.ItemCallback<ExtraEditRow>() {
        /**
         * Rows count as the same item when their ids match; the contents check then decides
         * whether to rebind.
         */
        override fun areItemsTheSame(oldItem: ExtraEditRow, newItem: ExtraEditRow): Boolean {
            return oldItem.row.id == newItem.row.id
        }

        override fun areContentsTheSame(oldItem: ExtraEditRow, newItem: ExtraEditRow): Boolean {
            // Only these four fields are compared, so a row where just other fields change is not
            // rebound.
            return oldItem.value == newItem.value
                    && oldItem.isEditable == newItem.isEditable
                    && oldItem.row.key == newItem.row.key
                    && oldItem.row.displayName == newItem.row.displayName
        }
    }

    private inner class BoolEditViewHolder(private val viewBinding: CellEditProfileBooleanBinding) :
        BaseViewHolder<ExtraEditRow>(viewBinding) {
        override fun bind(item: ExtraEditRow) {
            viewBinding.title.setText(item.row.displayName)

            // The !! means bind throws if fromString gives null for the row's value.
            val checked = BooleanUtils.fromString(item.value)!!
            // drop the previous row's listener so setting the state doesn't record a change for it
            viewBinding.value.setOnCheckedChangeListener(null)
            viewBinding.value.isChecked = checked
            // The enabled state is set in both branches because a recycled switch may carry the
            // previous row's state; a read-only row keeps the null listener.
            if (item.isEditable) {
                viewBinding.value.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != checked) {
                        pendingChanges[item.row.key] = isChecked.toString()
                    } else {
                        pendingChanges.remove(item.row.key)
                    }
                }
                viewBinding.value.isEnabled = true
            } else {
                viewBinding.value.isEnabled = false
            }
        }
    }

    private inner class HeaderEditViewHolder(private val viewBinding: CellEditProfileHeaderBinding) :
        BaseViewHolder<ExtraEditRow>(viewBinding) {
        override fun bind(item: ExtraEditRow) {
            viewBinding.title.setText(item.row.displayName)
        }
    }

    private inner class TextEditViewHolder(private val viewBinding: CellEditProfileValueBinding) :
        BaseViewHolder<ExtraEditRow>(viewBinding) {
        init {
            // Set once in init because it doesn't depend on which row is bound.
            viewBinding.profileEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // move the caret to the end of the text
                    viewBinding.profileEdit.setSelection(viewBinding.profileEdit.length())
                }
            }
        }

        override fun bind(item: ExtraEditRow) {
            // Clear the watchers before setText so that neither the previous row's watcher nor
            // this row's records the bound value as an edit; the char counter is added again.
            viewBinding.profileEdit.clearTextChangedListeners()
            // Added before setText, so it is told of the bound value too.
            viewBinding.profileEdit.addTextChangedListener(CharacterCountWatcher(viewBinding.profileEdit, 255))
            viewBinding.profileEdit.setText(item.value)
            if (item.isEditable) {
                // Attached only for editable rows, so a disabled field never writes into
                // pendingChanges through it.
                viewBinding.profileEdit.addTextChangedListener(item.watcher)
                viewBinding.profileEdit.isEnabled = true
            } else {
                viewBinding.profileEdit.isEnabled = false
            }
            viewBinding.profileEditHint.setText(item.row.displayName)
            // The display name fills both the label and the hint of an empty field.
            viewBinding.profileEdit.hint = item.row.displayName
        }
    }

    companion object {
        private const val HEADER = 4

        // use this type when a boolean flag will be used.
        private const val BOOL = 5
    }
}
