/*
 * Collects a PIN in a dialog and hands it to the shared view model for encryption. Each
 * digits-only edit is checked against the PIN module, and a passing value starts encryption. The
 * three states decide whether the input, spinner or completion text is visible, and set the
 * positive button's label and whether it is enabled. View model errors return through handleError,
 * which goes back to input. Success is reported only when the dialog closes while COMPLETED.
 */
package com.fendevo.android.core.auth.pin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.welvodex.android.cdac.utils.DialogUtils
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthEncryptViewModel
import com.fendevo.android.core.databinding.DialogAuthenticationPinBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PinSetupDialog : AppCompatDialogFragment(), DialogInterface.OnClickListener,
    DialogInterface.OnShowListener
{
    enum class State
    {
        INPUT,
        PROGRESS,
        COMPLETED
    }

    private val pinModule = LibraryApp.getCurrent().authFactory.getModule(
        PinAuthModule.KEY) as PinAuthModule

    // Stays null until onAttach sets INPUT, so every later switchToState call compares against a
    // real state.
    private var currentViewState: State?= null

    // Inflated on first use in onCreateDialog with the activity's inflater, so it needs an
    // attached activity.
    private val binding: DialogAuthenticationPinBinding by lazy {
        DialogAuthenticationPinBinding.inflate(requireActivity().layoutInflater)
    }

    // Shared with the parent fragment through its view model store
    private val authEncryptViewModel by sharedViewModel<AuthEncryptViewModel>(owner = {
        requireParentFragment() })

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        currentViewState = State.INPUT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        LibraryApp.styler.styleContainerViews(binding.root)

        binding.pin.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?)
            {
                // Verification runs on every digits-only edit, so encryption starts as soon as
                // verifyPinCode accepts the typed text, with no confirm step.
                if (TextUtils.isDigitsOnly(s))
                {
                    onCheckPinCode(s.toString())
                }
            }
        })

        // Only a positive button is set; it reads as cancel until the state is COMPLETED.
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.auth_pin_setup_message)
            .setPositiveButton(R.string.auth_pin_setup_button_cancel, this)
            .setView(binding.root)
            .create()

        // Set here directly because onAttach already made the state INPUT, so the
        // switchToState(INPUT) call below returns early and changes nothing.
        binding.complete.text = getString(R.string.auth_pin_setup_complete)
        binding.complete.alpha = 0f
        binding.complete.visibility = View.GONE
        binding.pin.alpha = 1f
        binding.pin.visibility = View.VISIBLE

        switchToState(State.INPUT)

        dialog.setOnShowListener(this)

        // Observed with this fragment as lifecycle owner, so errors reach handleError only while
        // the dialog is active.
        authEncryptViewModel.incrowdError.observe(this, {
            handleError(it)
        })

        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface)
    {
        // Looked up on show because the alert's buttons are not available before then; a missing
        // negative button is skipped by the null-safe calls.
        val positiveButton = DialogUtils.getAlertButton(this, AlertDialog.BUTTON_POSITIVE)
        val negativeButton = DialogUtils.getAlertButton(this, AlertDialog.BUTTON_NEGATIVE)

        LibraryApp.styler.getStyledColor("Color.Secondary")?.let{
            positiveButton?.setTextColor(it)
            negativeButton?.setTextColor(it)
        }

        KeyboardUtils.showKeyboard(binding.pin)
    }

    private fun onCheckPinCode(password: String)
    {
        if (pinModule.verifyPinCode(password))
        {
            switchToState(State.PROGRESS)

            // The callback runs only on success; failures arrive separately through incrowdError
            // and handleError.
            authEncryptViewModel.encrypt(pinModule, password) {

                KeyboardUtils.hideKeyboard(binding.pin)

                switchToState(State.COMPLETED)
            }
        }
    }

    fun handleError(e: IncrowdException)
    {
        authEncryptViewModel.handledError()
        
        switchToState(State.INPUT)

        binding.pin.setText("")

        // Codes 22 and 23 stay inside the dialog as a retry with a toast and shake; any other code
        // goes to the host.
        when (e.code)
        {
            // PIN Invalid exceptions
            23, 22 ->
            {
                Toast.makeText(activity, getString(R.string.auth_pin_setup_error),
                    Toast.LENGTH_SHORT).show()
                binding.pin.shakeIt()
            }

            else ->
            {
                // Send these out to the host for display and info
                authEncryptViewModel.hostError.postValue(e)
            }
        }
    }

    private fun switchToState(state: State)
    {
        if (state == currentViewState)
        {
            return
        }

        currentViewState = state
        val isProgress = state == State.PROGRESS
        // Each of the three views is shown only in its own state, for example PROGRESS shows the
        // spinner and hides both the input and the completion text.
        binding.spinner.animate().apply {
            alpha(if (isProgress) 1f else 0f)
        }
        binding.spinner.visibility = if (isProgress) View.VISIBLE else View.GONE

        val isCompleted = currentViewState == State.COMPLETED
        binding.complete.animate().apply {
            alpha(if (isCompleted) 1f else 0f)
        }
        binding.complete.visibility = if (isCompleted) View.VISIBLE else View.GONE

        val isPinInput = currentViewState == State.INPUT
        binding.pin.animate().apply {
            alpha(if (isPinInput) 1f else 0f)
        }
        binding.pin.visibility = if (isPinInput) View.VISIBLE else View.GONE

        if (isPinInput)
        {
            binding.pin.requestFocus()
        }

        // Returns null until the dialog is shown. During PROGRESS the button is disabled, so
        // encryption cannot be dismissed halfway.
        DialogUtils.getAlertButton(this, AlertDialog.BUTTON_POSITIVE)?.let {
            if (isCompleted)
            {
                it.setText(R.string.auth_pin_setup_button_ok)
            }
            else
            {
                it.setText(R.string.auth_pin_setup_button_cancel)
            }

            it.isEnabled = !isProgress
        }
    }

    override fun onCancel(dialog: DialogInterface)
    {
        super.onCancel(dialog)

        // A back press or outside tap after completion counts as success, the same as pressing OK.
        if (currentViewState == State.COMPLETED)
        {
            authEncryptViewModel.setSuccessAuth()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int)
    {
        // In other states the positive button acts as cancel: the dialog closes and no success is
        // reported.
        if (DialogInterface.BUTTON_POSITIVE == which &&
            currentViewState == State.COMPLETED)
        {
            authEncryptViewModel.setSuccessAuth()
        }
    }
}
