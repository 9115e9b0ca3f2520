/*
 * Shows a PIN entry screen for the user held in the shared AuthLoginViewModel and turns each
 * all-digit entry into a login attempt. On every text change, the entry goes to
 * PinAuthModule.verifyPinCode, and a passing PIN is handed to viewModel.decrypt, whose callback
 * calls viewModel.login. Busy state and errors come back through the view model's isLoading and
 * incrowdError live data, which drive the spinner and handleError. With no current user, the
 * module is cancelled at creation.
 */
package com.fendevo.android.core.auth.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthLoginViewModel
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.databinding.FragmentLoginModulePinBinding
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.utils.showKeyboard
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PinLoginFragment : Fragment(R.layout.fragment_login_module_pin) {
    /**
     * The cast throws if the factory returns anything other than a PinAuthModule for this key, and
     * it runs as soon as the fragment is constructed.
     */
    private val pinAuthModule = LibraryApp.getCurrent().authFactory.getModule(PinAuthModule.KEY) as PinAuthModule
    private val binding by viewBinding(FragmentLoginModulePinBinding::bind)
    private val viewModel: AuthLoginViewModel by sharedViewModel()

    val currentUser: User?
        get() = viewModel.currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (currentUser == null) {
            viewModel.setCancelModule(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LibraryApp.styler.styleContainerViews(view)

        observeValues()

        binding.back.setOnClickListener {
            viewModel.setCancelModule(true)
        }

        binding.username.text = currentUser?.userName
        binding.pin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty field also passes isDigitsOnly, so the clearing done in handleError
                // still reaches verifyPinCode, which decides whether anything proceeds.
                if (TextUtils.isDigitsOnly(s)) {
                    onCheckPinCode(s?.toString())
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.pin.showKeyboard()
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(binding.pin)
        super.onPause()
    }

    private fun observeValues() {
        with (viewLifecycleOwner) {
            viewModel.isLoading.observe(this) {
                // A null emission from isLoading would throw here.
                setIsBusy(it!!)
            }
            viewModel.incrowdError.observe(this) {
                if (it != null) {
                    handleError(it)
                }
                // Acknowledges every emission, null included, so a handled error is not delivered
                // again.
                viewModel.handledError()
            }
        }
    }

    private fun onCheckPinCode(pin: String?) {
        // Only a PIN accepted by the module starts decryption; the spinner and hidden keyboard
        // mark the attempt as in progress.
        if (pinAuthModule.verifyPinCode(pin)) {
            setIsBusy(true)
            KeyboardUtils.hideKeyboard(binding.pin)
            viewModel.decrypt(pinAuthModule, pin ?: "") {
                viewModel.login()
            }
        }
    }

    private fun handleError(exception: IncrowdException) {
        DLog.i("PasswordAuth", javaClass.simpleName + ".onError()", exception)
        setIsBusy(false)
        // Clears the field for the next try after any error.
        binding.pin.setText("")
        // Codes -4003 and 25 both reset and re-offer the user's auth module, save the user and
        // cancel this module; -4003 then posts a new exception with code 21 wrapping the original,
        // while 25 shows a dialog. Code 26 only shakes the field, and any other code is passed to
        // hostError unchanged.
        when (exception.code) {
            -4003 -> {
                currentUser?.resetAuthModule()
                currentUser?.setOfferAuthModule(true)
                currentUser?.save()
                viewModel.setCancelModule(true)
                viewModel.hostError.postValue(IncrowdException(21, exception))
            }
            25 -> {
                currentUser?.resetAuthModule()
                currentUser?.setOfferAuthModule(true)
                currentUser?.save()
                viewModel.setCancelModule(true)
                GenericDialogFragment(message = getString(R.string.auth_error_max_attempts),
                    buttonLabelPositive = R.string.ok
                ).show(parentFragmentManager, "BruteForceDialog")
            }
            26 -> {
                binding.pin.shakeIt()
            }
            else -> {
                viewModel.hostError.postValue(exception)
            }
        }
    }

    private fun setIsBusy(isBusy: Boolean) {
        // Busy updates can arrive from observers or errors after the fragment is detached, so the
        // binding is touched only while it is added.
        if (!isAdded) return
        binding.back.visibility = if (isBusy) View.GONE else View.VISIBLE
        binding.spinner.visibility = if (isBusy) View.VISIBLE else View.GONE
    }
}
