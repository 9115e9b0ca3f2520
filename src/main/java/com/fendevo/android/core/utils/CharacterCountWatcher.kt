package com.fendevo.android.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of [editText] at no more than [maxChars] characters by cutting off the rest.
 */
class CharacterCountWatcher(
    private val editText: EditText,
    private val maxChars: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (s.length > maxChars) {
            s.delete(maxChars, s.length)
            editText.setSelection(s.length)
        }
    }
}
