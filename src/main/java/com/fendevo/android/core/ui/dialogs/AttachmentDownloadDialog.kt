/*
 * Asks before downloading an attachment, titled with its filename when one is set, and cannot be
 * cancelled with back or outside taps. The positive button hands the attachment to an
 * AttachmentNotificationUpdater, initializes that updater with the context, then dismisses. An
 * instance built without an attachment closes itself in onCreate.
 */
package com.fendevo.android.core.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.fendevo.android.core.R
import com.fendevo.android.core.app.attachment.AttachmentNotificationUpdater
import com.fendevo.android.core.model.Attachment

public class AttachmentDownloadDialog(private val attachment: Attachment? = null) :
    AppCompatDialogFragment(), DialogInterface.OnClickListener {

    init {
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the dialog has no attachment and
        // the download's callback holds the first instance: it closes, and the download goes on
        // into the cache.
        if (attachment == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val root = inflater.inflate(R.layout.dialog_attachment_download, null)

        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.attachment_dialog_title)
            .setPositiveButton(R.string.attachment_dialog_proceed, this)
            .setView(root)
            .create()
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    /**
     * A null or empty filename keeps the title resource set in onCreateDialog; the title is
     * changed here, on resume, once the dialog exists.
     */
    private fun updateUI() {
        val filename = this.attachment?.filename
        if (!filename.isNullOrEmpty()) {
            dialog?.setTitle(filename)
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dismissAndContinue()
    }


    private fun dismissAndContinue() {
        // With no attachment the method returns here, so no updater is created and dismiss() is
        // not called.
        val updater = AttachmentNotificationUpdater(attachment ?: return)
        updater.initialize(requireContext())
        dismiss()
    }
}
