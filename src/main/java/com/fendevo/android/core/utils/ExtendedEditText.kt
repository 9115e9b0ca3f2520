package com.fendevo.android.core.utils

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that keeps its text watchers so they can all be removed at once.
 */
class ExtendedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Null while the super constructor runs, which may already add watchers of its own.
    private var watchers: MutableList<TextWatcher>? = mutableListOf()

    override fun addTextChangedListener(watcher: TextWatcher) {
        watchers?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        watchers?.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

    /**
     * Removes every watcher added through addTextChangedListener.
     */
    fun clearTextChangedListeners() {
        watchers?.toList()?.forEach { removeTextChangedListener(it) }
    }
}
