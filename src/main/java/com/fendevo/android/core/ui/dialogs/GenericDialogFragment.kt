package com.fendevo.android.core.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fendevo.android.core.R

/**
 * Alert with an optional title, a message, a positive and an optional negative button; [listener]
 * gets the pressed button (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE).
 */
class GenericDialogFragment(
    private val title: String? = null,
    private val message: String? = null,
    @StringRes private val buttonLabelPositive: Int = R.string.ok,
    @StringRes private val buttonLabelNegative: Int? = null,
    private val listener: DialogInterface.OnClickListener? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonLabelPositive, listener)
            .apply { buttonLabelNegative?.let { setNegativeButton(it, listener) } }
            .create()
}
