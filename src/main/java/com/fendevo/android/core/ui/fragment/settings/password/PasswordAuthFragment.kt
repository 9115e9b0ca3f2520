/*
 * Asks the signed-in user for their password before opening the login-method picker. The entry is
 * checked directly against the current user: an empty or wrong entry shows an inline error. An
 * IncrowdException from the check is posted to the view model's hostError and handled by the
 * observer set up in onViewCreated. Screenshots are blocked while the view exists, and the block
 * is lifted on teardown only when the app globals enable screenshots.
 */
package com.fendevo.android.core.ui.fragment.settings.password

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthDecryptViewModel
import com.fendevo.android.core.auth.AuthPickerFragment
import com.fendevo.android.core.databinding.FragmentPasswordAuthBinding
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordAuthFragment : ContentFragment(R.layout.fragment_password_auth) {

    companion object {
        private const val TAG = "PasswordChangeFragment"

        const val REQUEST_CODE = "${TAG}_request"
        const val RESULT_CODE = "${TAG}_result"

        /**
         * Both types differ only in the variation flag; visibility state is read back by comparing
         * inputType for equality with PASSWORD_VISIBLE, so any other type counts as hidden.
         */
        private const val PASSWORD_VISIBLE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        private const val PASSWORD_HIDDEN = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Error code reported after too many wrong password attempts
        private const val AUTH_ERROR_PASSWORD_BRUTEFORCE = 25
    }

    private val binding by viewBinding { FragmentPasswordAuthBinding.bind(it) }

    private val viewModel: AuthDecryptViewModel by viewModel()

    override fun getTitle() =  getString(R.string.text_login_method)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set on the activity's window, so it covers the whole activity, not just this
        // fragment, until onDestroyView clears it.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        viewModel.hostError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                onAuthError(error)
                // Clearing the value after handling stops the same error from being handled again
                // when a new view lifecycle re-observes the LiveData and receives its last value.
                viewModel.hostError.postValue(null)
            }
        }

        setupView()

        KeyboardUtils.showKeyboard(binding.editInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // When screenshots are disabled globally the window is left secure after this screen goes
        // away.
        if(LibraryApp.getGlobals().SCREENSHOT_ENABLED) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onPause() {
        super.onPause()

        KeyboardUtils.hideKeyboard(binding.editInput)
    }

    private fun setupView() {
        // Normalizes whatever type the layout set to one of the two constants and syncs the toggle
        // button's alpha with it.
        setPasswordVisibility(binding.editInput.inputType == PASSWORD_VISIBLE)

        binding.btnPasswordVisibility.setOnClickListener {
            setPasswordVisibility(binding.editInput.inputType != PASSWORD_VISIBLE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.editInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }

        binding.btnNext.setOnClickListener { onVerifyClicked() }
    }

    private fun setPasswordVisibility(isVisible: Boolean) {
        binding.editInput.inputType = when {
            isVisible -> PASSWORD_VISIBLE
            else -> PASSWORD_HIDDEN
        }

        // Moves the cursor to the end of the text after the input type change.
        binding.editInput.setSelection(binding.editInput.length())

        // Full opacity marks the password as shown, half opacity as hidden.
        binding.btnPasswordVisibility.alpha = when {
            isVisible -> 1f
            else -> 0.5f
        }
    }

    private fun onVerifyClicked() {
        KeyboardUtils.hideKeyboard(binding.editInput)

        val inputtedPassword = binding.editInput.text?.toString() ?: ""
        // Throws if there is no current user, so this screen must only be shown while someone is
        // signed in.
        val user = LibraryApp.getCurrent().currentUser!!

        if (inputtedPassword.isEmpty()) {
            setError(getString(R.string.auth_pwd_error_no_password))
        } else {
            try {
                if (user.checkPassword(inputtedPassword)) {
                    // The top back-stack entry is popped before the picker opens.
                    parentFragmentManager.popBackStack()
                    startFragment(AuthPickerFragment())
                } else {
                    setError(getString(R.string.auth_pwd_error_invalid))
                }
            } catch (ex: IncrowdException) {
                // Errors go through hostError rather than straight to onAuthError, so every
                // failure is handled by the single observer.
                viewModel.hostError.postValue(ex)
            }
        }
    }

    private fun setError(value: String) {
        // A blank message hides the error view, so setError with an empty string clears it.
        binding.editError.isVisible = value.isNotBlank()
        binding.editError.text = value
    }

    private fun onAuthError(exception: IncrowdException) {
        // The user's auth module is reset and saved before the dialog appears; the dialog cannot
        // be dismissed, so its only button, which logs out, is the only way on.
        if (AUTH_ERROR_PASSWORD_BRUTEFORCE == exception.code) {
            val user = LibraryApp.getCurrent().currentUser!!

            user.resetAuthModule()
            user.setOfferAuthModule(true)
            user.save()

            GenericDialogFragment(
                message = getString(R.string.auth_error_max_attempts),
                buttonLabelPositive = R.string.ok,
                listener = { _, _ -> LibraryApp.getCurrent().logout() })
                .apply { isCancelable = false }
                .show(childFragmentManager, "BruteForceDialog")
        } else {
            // Every other error code is handed to the host activity.
            hostActivity.onError(exception)
        }
    }
}
