package com.fendevo.android.core.auth.password

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthFactory
import com.fendevo.android.core.auth.AuthLoginViewModel
import com.fendevo.android.core.auth.AuthModule
import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.databinding.FragmentLoginModulePwdBinding
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for handling password authentication.
 */
class PasswordLoginFragment : Fragment(R.layout.fragment_login_module_pwd), View.OnClickListener {
    private val binding: FragmentLoginModulePwdBinding by viewBinding(FragmentLoginModulePwdBinding::bind)

    private val viewModel: AuthLoginViewModel by sharedViewModel()

    /** The user data storage object */
    private val userStorage: PreferencesUserStorage by inject()

    /** The authentication factory to work with */
    private val authFactory: AuthFactory = LibraryApp.getCurrent().authFactory

    /** The password auth module */
    private val passwordModule: PasswordModule = authFactory.getModule(PasswordModule.KEY) as PasswordModule
    
    /** The user that is currently cached */
    private val cacheUser: User? get() = viewModel.currentUser

    /**
     * True while a decrypt callback is pending. It keeps the controls busy after view recreation
     * and keeps the keyboard hidden in onResume.
     */
    private var isDecryptingPassword: Boolean = false
    /**
     * True only while the password field holds the decrypted stored password with no edits since.
     */
    private var isUsingDecryptedPassword: Boolean = false

    // region Lifecycle Methods

    /**
     * Called when the view is created and this fragment is ready to be initialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LibraryApp.styler.styleContainerViews(view)
        observeLoginValues()

        binding.submit.setOnClickListener(this)
        binding.forgot.setOnClickListener(this)
        binding.btnPasswordVisibility.setOnClickListener(this)
        binding.btnFastAuth.setOnClickListener(this)

        // Retrieve the last remember value
        val preferences = SecurePreferences(activity)
        // When nothing has been saved yet, remember defaults to true.
        val rememberLogin = preferences.getBoolean(Defines.PREFS_AUTH_PWD_REMEMBER, true)
        binding.remember.isChecked = rememberLogin

        // If the user decided to remember the last logged user
        if (cacheUser != null && rememberLogin) {
            initWithLastKnownUser()
        }

        // Initialize the auth module icon
        updateAuthModuleIcon()

        // Set the text changed listeners
        binding.username.addTextChangedListener(usernameWatcher)
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit, including a programmatic setText, marks the password as typed rather
                // than decrypted. The -4003 branch of handleError relies on this.
                isUsingDecryptedPassword = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Update the visible state
        setIsBusy(isDecryptingPassword || viewModel.isLoading.value == true)
        // Only the exact visible-password type counts as visible. Any other input type is
        // reapplied as hidden, with the matching alpha.
        setPasswordVisibility(binding.password.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
    }

    /**
     * Initializes this page with the the last known logged user.
     */
    private fun initWithLastKnownUser() {
        binding.username.setText(cacheUser?.userName)
        binding.username.setSelection(binding.username.length())
        val authModule = authFactory.getModule(cacheUser?.authModuleKey)

        // Stored passwords are decrypted only when the cached user's module is this password
        // module itself.
        if (this.passwordModule == authModule) {
            isDecryptingPassword = true
            setIsBusy(true)
            viewModel.decrypt(authModule!!, this.passwordModule.encryptionKey) {
                // When this module has decrypted the passwords
                if (!this.isVisible) return@decrypt

                // Set the password and mark this password as decrypted
                binding.password.setText(cacheUser?.passwordNotNull)
                binding.password.setSelection(binding.password.length())
                binding.password.requestFocus()
                isDecryptingPassword = false
                // Set only after the setText above, because the password watcher clears this flag
                // on every change. Swapping the order would leave it false even though the field
                // holds the decrypted password.
                isUsingDecryptedPassword = true

                KeyboardUtils.hideKeyboard(binding.username)
                KeyboardUtils.hideKeyboard(binding.password)
                setIsBusy(false)
            }
        }
    }

    /**
     * Called when the activity is returned to the fragment or if it is first showing up.
     */
    override fun onResume() {
        super.onResume()
        // Refreshed on each resume so the icon matches the current user's module.
        updateAuthModuleIcon()

        // Now check for what needs to focused when the screen is shown
        if (!isDecryptingPassword) {
            // Setting the focus on the correct field i.e. username or password
            if (binding.username.text?.toString().isNullOrEmpty()) {
                KeyboardUtils.showKeyboard(binding.username)
            } else if (binding.password.text?.toString().isNullOrEmpty()) {
                KeyboardUtils.showKeyboard(binding.password)
            }
        } else {
            // The keyboard stays hidden while the decrypted password is still pending.
            KeyboardUtils.hideKeyboard(binding.username)
            KeyboardUtils.hideKeyboard(binding.password)
        }
    }

    // endregion

    // region Listeners

    /** a Text watcher to listen to when the username is changed. */
    private var usernameWatcher: TextWatcher = object : TextWatcher {
        private var previousValue: String? = null

        /**
         * @see TextWatcher.beforeTextChanged
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Do nothing
        }

        /**
         * @see TextWatcher.onTextChanged
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            val newValue = s?.toString() ?: ""
            // if the values are the same then do nothing.
            if (previousValue == null || previousValue != newValue) {
                // otherwise update the values in the overall auth form
                previousValue = newValue
                onUsernameChanged(newValue)
            }
        }
    }

    /**
     * Called when a view is clicked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> onLoginPressed()
            R.id.forgot -> {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(LibraryApp.getGlobals().API_PATH_FORGOT_PASS))
                startActivity(browserIntent)
            }
            R.id.btn_password_visibility -> setPasswordVisibility(binding.password.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
            R.id.btn_fast_auth -> onSwitchAuth()
        }
    }

    private fun observeLoginValues() {
        // Watch for an exception
        viewModel.incrowdError.observe(viewLifecycleOwner) { e ->
            if (e != null) {
                handleError(e)
            }
            // Called after every emission, including null, so each error is marked handled once it
            // has been seen here.
            viewModel.handledError()
        }

        // Watch for a loading request
        viewModel.isLoading.observe(viewLifecycleOwner) { isBusy ->
            setIsBusy(isBusy)
        }

        // Watch for a successful authorization
        viewModel.isAuthSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) {
                handleAuthSuccess()
            }
        }
    }

    /**
     * Sets the password visibility.
     * @param isVisible True to make the password visible, False to hide it.
     */
    private fun setPasswordVisibility(isVisible: Boolean) {
        // Both types combine the text class with a password variation, visible or hidden. The
        // toggle in onClick compares against the visible value only.
        binding.password.inputType = if (isVisible) (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) else (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.password.setSelection(binding.password.length())
        binding.btnPasswordVisibility.alpha = if (isVisible) 1f else 0.5f
    }

    /**
     * Called when the username has changed.
     * @param value The new username value
     */
    private fun onUsernameChanged(value: String) {
        // Find the user that has that username
        setUser(userStorage.getUser(value))
    }

    /**
     * This is called when the user has hit the icon to switch to a different security module
     */
    private fun onSwitchAuth() {
        // Grab the current user cache
        val cacheUser = cacheUser ?: return
        val nextModule: AuthModule? = authFactory.getModule(cacheUser.authModuleKey)
        if (nextModule != null) {
            viewModel.setModuleToStart(nextModule)
        } else {
            // An unresolvable module key leaves the user on this page. Refreshing the icon hides
            // the switch button.
            updateAuthModuleIcon()
        }
    }

    /**
     * Sets the user for this page.
     * @param user The user for this current page
     */
    private fun setUser(user: User?) {
        // Nothing to do here, if it didn't change.
        if (this.cacheUser?.userName == user?.userName) {
            return
        }
        // Otherwise update the user
        viewModel.currentUser = user
        updateAuthModuleIcon()
    }

    /**
     * Updates the auth module icon with the new value.
     */
    private fun updateAuthModuleIcon() {
        // Get the current authentication module
        val authModule = authFactory.getModule(cacheUser?.authModuleKey)

        val drawable: Drawable? =
            // The password module itself gets no icon
            if (this@PasswordLoginFragment.passwordModule == authModule) {
                null
            } else {
                // Otherwise load the module's icon
                try {
                    authModule?.let {
                        ResourcesCompat.getDrawable(resources, it.icon, null)
                    }
                } catch (e: Resources.NotFoundException) {
                    // Nothing to do here if no icon is found
                    null
                }
            }

        val color = LibraryApp.styler.getStyledColor("Color.Secondary")
        if (color != null) {
            binding.btnPasswordVisibility.imageTintList = ColorStateList.valueOf(color)
            binding.btnFastAuth.imageTintList = ColorStateList.valueOf(color)
        }

        binding.btnFastAuth.setImageDrawable(drawable)
        // The button is gone when there is no module, when the module is the password module, or
        // when its icon resource is missing.
        binding.btnFastAuth.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    // endregion

    // region Processing Methods

    /**
     * Called when the login button is pressed
     */
    private fun onLoginPressed() {
        // Make sure this is not already loading and that it is verified.
        if (viewModel.isLoading.value != true && verifyLogin()) {
            // Close the keyboard
            KeyboardUtils.hideKeyboard(binding.password)

            // Without a cached user, create a new one for the entered username
            val cacheUser = cacheUser ?: userStorage.createUser(binding.username.text.toString())

            // The entered password without surrounding whitespace
            val password = binding.password.text.toString().trim()

            // If the password has changed, change the auth module after a successful login
            if (cacheUser.passwordNotNull.isNotEmpty() && cacheUser.passwordNotNull != password) {
                viewModel.setChangeModuleAfterSuccessLogin()
            }

            // The password is written onto the user and set as current before login, so the view
            // model logs in with these values.
            cacheUser.password = password
            viewModel.currentUser = cacheUser
            viewModel.login()
        }
    }


    /**
     * Verifies the current login credentials, pre-server call.
     * @return True if the verify was successful or false if not.
     */
    private fun verifyLogin(): Boolean {
        // If the username is not provided
        if (binding.username.text.toString().isEmpty()) {
            binding.username.error = getString(R.string.auth_pwd_error_no_username)
        } else if (binding.password.text.toString().isEmpty()) {
            // If there is no password entered
            binding.password.error = getString(R.string.auth_pwd_error_no_password)
        } else {
            return true
        }
        return false
    }

    // endregion

    // region Errors

    /**
     * Handles an error from the server trying to login.
     * @param exception The error to handle
     */
    private fun handleError(exception: IncrowdException) {
        DLog.i("PasswordAuth", "${javaClass.simpleName}.handleError()", exception)

        // Returns early when the fragment is not added, so the bindings and keyboard are not
        // touched.
        if (!isAdded) {
            return
        }

        val cacheUser = cacheUser
        var err = exception

        when (exception.code) {
            // For these codes the module is reset, the password cleared and the busy state
            // dropped. The original exception is posted and the method returns, so the -4003
            // handling below never runs.
            23, 24, 25, 26 -> {
                cacheUser?.resetAuthModule()
                cacheUser?.save()

                binding.password.setText("")
                KeyboardUtils.showKeyboard(binding.password)
                isDecryptingPassword = false
                isUsingDecryptedPassword = false
                setIsBusy(false)
                // We need to display other general related errors to the user
                viewModel.hostError.postValue(exception)
                return
            }

            else -> if (-4003 == exception.code && cacheUser != null) {
                // Captured before resetAuthModule so the offer survives the reset. It is true if
                // the user already had a module or had already been offered one.
                var offerAuthModule = cacheUser.hasAuthModule || cacheUser.offerAuthModule
                cacheUser.resetAuthModule()
                cacheUser.offerAuthModule = offerAuthModule
                cacheUser.save()

                if (isUsingDecryptedPassword) {
                    // Force the error module failure
                    err = IncrowdException(21, exception)
                    binding.password.setText("")
                }
            }
        }

        // We need to display other general related errors to the user
        viewModel.hostError.postValue(err)
    }

    /**
     * Handled when the authentication was deemed a success
     */
    private fun handleAuthSuccess() {
        // Save the remember me value
        SecurePreferences(activity)
            .edit()
            .putBoolean(Defines.PREFS_AUTH_PWD_REMEMBER, binding.remember.isChecked)
            .apply()
        // The remember choice and the user are persisted only after a successful login.
        cacheUser?.save()
    }

    /**
     * Sets whether the action buttons are enabled or disabled
     *
     * @param isBusy true if the action buttons should be disabled, false if they should be enabled
     */
    private fun setIsBusy(isBusy: Boolean) {
        if (!isAdded) {
            return
        }

        binding.submit.isEnabled = !isBusy
        binding.forgot.isEnabled = !isBusy
        binding.password.isEnabled = !isBusy
        binding.username.isEnabled = !isBusy
        binding.remember.isEnabled = !isBusy
        binding.spinner.visibility = if (isBusy) View.VISIBLE else View.GONE
    }

    // endregion
}
