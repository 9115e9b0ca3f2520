/*
 * Records one extra's edited text into a shared map under its key, and removes the key when the
 * text matches the bound value again; e.g. with "Ann" bound, typing "Anna" stores it and deleting
 * back to "Ann" removes it.
 */
package com.fendevo.android.core.ui.fragment.settings.edit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class ExtrasTextWatcher(
    private val key: String,
    private val currentValue: String,
    private val pendingStorage: MutableMap<String, String>,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()
        if (TextUtils.equals(currentValue, text)) {
            pendingStorage.remove(key)
        } else {
            pendingStorage[key] = text
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
