/*
 * A password input with a title, hint, error label and a button that toggles whether the
 * characters are shown. Title, hint and an initial error come from XML attributes, and a watcher
 * added in init resets the error after every text change. Visibility is not stored separately but
 * read back from the input type, so the button and any caller setting isPasswordVisible stay in
 * step.
 */
package com.fendevo.android.core.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellEditPasswordBinding
import com.fendevo.android.core.utils.ExtendedEditText

class PasswordEdit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CellEditPasswordBinding.inflate(LayoutInflater.from(context))

    var error: String = ""
        set(value) {
            // Returning on an equal value skips redundant view updates, such as the reset to ""
            // after every keystroke when no error is shown.
            if (value == field) {
                return
            }
            binding.editError.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            field = value
        }

    /**
     * Reads true only when the input type is exactly the text class plus the visible-password
     * variation; any other flags set from outside read as hidden.
     */
    var isPasswordVisible: Boolean
        get() = binding.editInput.inputType == (EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        set(value) {
            binding.editInput.apply {
                inputType = if (value)
                    EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else
                    EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                // Puts the cursor back at the end of the text once the input type is replaced.
                setSelection(length())
            }
            // The toggle button is fully opaque while the password is shown and half transparent
            // while it is hidden.
            binding.btnPasswordVisibility.alpha = if (value) 1F else 0.5F
        }

    init {
        addView(binding.root)
        // initAttrs runs before the clearing watcher is added, so an error given in XML stays
        // visible until the user types.
        initAttrs(attrs)
        isPasswordVisible = false
        binding.btnPasswordVisibility.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
        }
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                error = ""
            }
        })
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Without attributes the title, hint and error keep the values from the inflated layout.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEdit)
        try {
            binding.editHint.text = typedArray.getString(R.styleable.PasswordEdit_title).orEmpty()
            binding.editInput.hint = typedArray.getString(R.styleable.PasswordEdit_hint).orEmpty()
            error = typedArray.getString(R.styleable.PasswordEdit_error).orEmpty()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Each call adds another watcher and none is ever removed; action receives the full current
     * text, or an empty string when it is null.
     */
    fun doOnTextChanged(action: (String) -> Unit) {
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action(s?.toString().orEmpty())
            }
        })
    }

    val editInput: ExtendedEditText get() = binding.editInput

}
