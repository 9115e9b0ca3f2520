/*
 * Shows a dialog, which the user cannot cancel, that lists the fast-auth modules held by
 * AuthEncryptViewModel in a RecyclerView. Picking an entry either opens that module's own setup
 * dialog or, for an entry with no setup, clears the user's auth module and reports success. Both
 * the success and the host-error LiveData turn off the current user's offerAuthModule flag, save
 * the user and close the dialog. Closing then forwards to the optional onDismiss callback.
 */
package com.fendevo.android.core.auth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * we are offered the option to enable a quick login
 * or use this routine to disable that option
 */
class OfferAuthModulesDialog (private val onDismiss: (() -> Unit)? = null):AppCompatDialogFragment() {
    private val authEncryptViewModel by viewModel<AuthEncryptViewModel>()

    /**
     * The adapter is built on first use in onCreateDialog, and the function reference sends each
     * tapped row to onItemClick.
     */
    private val adapter by lazy {
        FastAuthAdapter(::onItemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the dialog has lost its callback:
        // it closes, and the login screen shows a new one when its login has succeeded.
        if (onDismiss == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = RecyclerView(requireContext())
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter

        // Back press and outside taps cannot close the dialog, so only the success or error
        // observers below dismiss it.
        isCancelable = false

        adapter.submitList(authEncryptViewModel.fastAuthModules)


        authEncryptViewModel.isAuthSuccess.observe(this, Observer {
            val currentUser = LibraryApp.getCurrent().currentUser
            currentUser?.offerAuthModule = false
            currentUser?.save()
            dismiss()
        })
        // The error is consumed by setting it back to null, so a later delivery of that null is
        // skipped by the check and does not dismiss again.
        authEncryptViewModel.hostError.observe(this, Observer<IncrowdException?> {
            if (it != null) {
                authEncryptViewModel.hostError.postValue(null)
                val currentUser = LibraryApp.getCurrent().currentUser
                currentUser?.offerAuthModule = false
                currentUser?.save()
                dismiss()
            }
        })

        return AlertDialog.Builder(requireActivity())
                .setView(view)
                .setTitle(R.string.auth_picker_first_message)
                .create()
    }

    private fun onItemClick(item: FastAuthAdapter.AuthModuleValues){
        // A null createSetup marks the entry that declines fast login. The user's module is reset
        // and saved, and success is signalled, which routes through the isAuthSuccess observer to
        // dismiss. The !! throws if no user is current.
        if(item.createSetup == null){
            val currentUser = LibraryApp.getCurrent().currentUser!!
            currentUser.offerAuthModule = false
            currentUser.resetAuthModule()
            currentUser.save()
            authEncryptViewModel.setSuccessAuth()
            return
        }

        // The module's setup dialog goes on childFragmentManager, so it is nested under and owned
        // by this dialog.
        val setupDialog = item.createSetup()
        setupDialog.show(childFragmentManager, "AuthDialog")
    }

    /**
     * call onDismiss provided at
     * class initialization, if any.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
