/*
 * Builds an alert dialog whose only content is a horizontal row, made in code, with a spinning
 * progress bar and a message next to it; it has no buttons.
 */
package com.fendevo.android.core.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fendevo.android.core.utils.getInPx

/**
 * A spinner beside the message [messageRes], shown while work runs.
 */
class ProgressDialogFragment(@StringRes private val messageRes: Int = 0) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // One padding value is used for all four sides of the row and for the gap before the text.
        val padding = 24.getInPx()
        val content = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                // 0, the default, is never a valid resource id, so with it the text is simply left
                // empty.
                if (messageRes != 0) setText(messageRes)
                setPaddingRelative(padding, 0, 0, 0)
            })
        }
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }
}
