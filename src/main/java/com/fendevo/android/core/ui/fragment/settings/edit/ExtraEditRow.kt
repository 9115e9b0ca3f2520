package com.fendevo.android.core.ui.fragment.settings.edit

import android.text.TextWatcher
import com.fendevo.android.core.ui.fragment.extras.ExtraRow

/**
 * One extra of the user's profile in the edit list: its definition ([row]), the value, whether it
 * may be changed now, and the [watcher] that records edits of a text value as pending changes.
 */
data class ExtraEditRow(
    val row: ExtraRow.Definition,
    val value: String,
    val isEditable: Boolean,
    val watcher: TextWatcher
)
