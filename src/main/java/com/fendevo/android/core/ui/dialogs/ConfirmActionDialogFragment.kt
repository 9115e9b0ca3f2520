/*
 * Shows a bottom sheet with a title and up to two buttons, taking its text and callback only from
 * constructor arguments. Confirm dismisses the sheet then runs onConfirm, cancel only dismisses,
 * and a button whose text is null or blank is hidden. Without a callback, confirming only logs a
 * debug message.
 */
package com.fendevo.android.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.DialogConfirmActionBinding
import com.fendevo.android.core.utils.viewBinding

internal class ConfirmActionDialogFragment(
    private val title: String = "",
    private val confirmButton: String? = null,
    private val cancelButton: String? = null,
    private val onConfirm: () -> Unit = { DLog.d("ConfirmActionDialogFragment", "onConfirm not provided") }
) : BottomSheetDialogFragment() {

    // Binds to the view returned by onCreateView, so it is used only from onViewCreated onward.
    private val binding by viewBinding(DialogConfirmActionBinding::bind)

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_confirm_action, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LibraryApp.styler.styleContainerViews(binding.root)

        // Hide buttons without text.
        binding.btnConfirm.isVisible = !confirmButton.isNullOrBlank()
        binding.btnCancel.isVisible = !cancelButton.isNullOrBlank()

        // Dismissal is requested before onConfirm runs, so the callback runs while the sheet is
        // already closing.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // Set initial values.
        binding.titleDialog.text = title
        // A hidden button still gets its null or blank text; it just is not shown.
        binding.btnConfirm.text = confirmButton
        binding.btnCancel.text = cancelButton
    }
}
