/*
 * Shows a password change form: each keystroke in the three fields goes to PasswordChangeViewModel
 * as a ViewAction, and every emitted PasswordChangeState redraws the rule labels and field errors.
 * The save menu item sends SaveAction. When a state reports the save as done, the fragment posts a
 * true result under REQUEST_CODE and pops itself. View model errors go to the host activity and
 * are then marked handled.
 */
package com.fendevo.android.core.ui.fragment.settings.password

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentPasswordChangeBinding
import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeViewModel.PasswordChangeState
import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeViewModel.ViewAction
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordChangeFragment : ContentFragment(R.layout.fragment_password_change), MenuProvider {
    private val viewModel: PasswordChangeViewModel by viewModel()
    private val binding: FragmentPasswordChangeBinding by viewBinding(FragmentPasswordChangeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableMenu(this)
        // Keep password input out of screenshots and the recents preview
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setupView()
        // The observer is tied to the view lifecycle, so states stop reaching the binding once the
        // view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::setState)
        // The server checks the old password; its refusal is shown by the host.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            hostActivity.onError(it)
            viewModel.handledError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The secure flag set in onViewCreated is cleared only when the global SCREENSHOT_ENABLED
        // is true; otherwise it stays on the activity window after this screen closes.
        if (LibraryApp.getGlobals().SCREENSHOT_ENABLED) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun setupView() {
        binding.currentPasswordEdit.doOnTextChanged {
            viewModel.onAction(ViewAction.InputCurrent(it))
        }
        binding.newPasswordEdit.doOnTextChanged {
            viewModel.onAction(ViewAction.InputNew(it))
        }
        binding.confirmPasswordEdit.doOnTextChanged {
            viewModel.onAction(ViewAction.InputConfirm(it))
        }
        // Autofill is turned off for the new and confirm fields only, not for the current one.
        // importantForAutofill exists from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.confirmPasswordEdit.editInput.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
            binding.newPasswordEdit.editInput.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
        }

        // Hands the forgot-password URI from the globals to whatever app handles ACTION_VIEW.
        binding.btnForgotPassword.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LibraryApp.getGlobals().API_PATH_FORGOT_PASS)
                )
            )
        }
    }

    fun setState(state: PasswordChangeState) {
        // A completed save ends the screen: a listener for REQUEST_CODE gets RESULT_CODE set to
        // true, and the labels are not redrawn.
        if (state.isSaveCompleted) {
            setFragmentResult(REQUEST_CODE, bundleOf(RESULT_CODE to true))
            parentFragmentManager.popBackStack()
        } else {
            // Activation depends only on input being present, so all five labels switch together,
            // while selection marks each rule met. With input present and only lowercase met, all
            // five are activated but only tvLowercase is selected.
            binding.tvCharacters.isActivated = state.isNotEmpty
            binding.tvLowercase.isActivated = state.isNotEmpty
            binding.tvUppercase.isActivated = state.isNotEmpty
            binding.tvNumber.isActivated = state.isNotEmpty
            binding.tvNotSame.isActivated = state.isNotEmpty

            binding.tvCharacters.isSelected = state.isAtLeastCharactersChecked
            binding.tvLowercase.isSelected = state.isLowercaseChecked
            binding.tvUppercase.isSelected = state.isUppercaseChecked
            binding.tvNumber.isSelected = state.isNumberChecked
            binding.tvNotSame.isSelected = state.isNotSameChecked

            // Errors are set only in a failed-validation state, and only on the current or confirm
            // field whose check failed.
            if (state.isValidationFailed) {
                if (!state.isCurrentPasswordChecked) {
                    binding.currentPasswordEdit.error = getString(R.string.auth_pwd_error_invalid)
                }
                if (!state.isPasswordConfirmed) {
                    binding.confirmPasswordEdit.error = getString(R.string.text_password_confirm_error)
                }
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.auth_pwd_password)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_save, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_save) {
            viewModel.onAction(ViewAction.SaveAction)
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "PasswordChangeFragment"
        /**
         * Built from TAG, the keys are PasswordChangeFragment_request and
         * PasswordChangeFragment_result.
         */
        const val REQUEST_CODE = "${TAG}_request"
        const val RESULT_CODE = "${TAG}_result"
    }
}
