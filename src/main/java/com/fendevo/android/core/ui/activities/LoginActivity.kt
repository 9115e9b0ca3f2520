/*
 * Drives login through the view model's LiveData, and the activity only reacts to the state it
 * observes. On a fresh start it reads the last user name from secure preferences, shows the
 * password fragment and asks the view model to start that user's module when it is available.
 * Module fragments are pushed over the password fragment and popped on cancel. A success stores
 * the user, may show the fast-login offer and starts the preload. When loading ends, the content
 * opens with any route from the launching intent and this screen closes.
 */
package com.fendevo.android.core.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.auth.AuthLoginViewModel
import com.fendevo.android.core.auth.OfferAuthModulesDialog
import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.auth.password.PasswordLoginFragment
import com.fendevo.android.core.model.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The login screen: the password login, with the last user's fast login module on top of it when
 * the user has one. After a successful login the user may pick a fast login, the user's content
 * is preloaded and the content activity opens. Sign up opens [RegistrationActivity].
 */
class LoginActivity : AppCompatActivity(R.layout.activity_login) {

    private val viewModel: AuthLoginViewModel by viewModel()
    private val loadingViewModel: LoadingViewModel by viewModel()
    private val userStorage: PreferencesUserStorage by inject()
    private val intentBuilder: IntentBuilder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the fragments
        // itself.
        if (savedInstanceState == null) {
            val lastUserName = SecurePreferences(this).getString(Defines.PREFS_LAST_LOGGED_IN_USER, null)
            viewModel.currentUser = lastUserName?.let { userStorage.getUser(it) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, PasswordLoginFragment())
                .commit()
            // A missing module, or one that is not available, leaves the password login as the
            // only screen.
            LibraryApp.getCurrent().authFactory.getModule(viewModel.currentUser?.authModuleKey)
                ?.takeIf { it.isAvailable }
                ?.let { viewModel.setModuleToStart(it) }
        }

        findViewById<View>(R.id.register)?.apply {
            // Sign up is shown only when the workspace has a registration URL.
            isVisible = !LibraryApp.getCurrent().whitelabelRegUrl.isNullOrEmpty()
            setOnClickListener { startActivity(Intent(this@LoginActivity, RegistrationActivity::class.java)) }
        }

        viewModel.moduleToStart.observe(this) { module ->
            module.createLoginFragment()?.let { showModule(it) }
        }
        viewModel.isCancelModule.observe(this) { isToCancel ->
            if (isToCancel == true) supportFragmentManager.popBackStack()
        }
        viewModel.hostError.observe(this) { error ->
            if (error != null) {
                // Cleared before showing, so an observer that receives the value again, for
                // example after rotation, does not show the same error twice.
                viewModel.hostError.value = null
                showError(error)
            }
        }
        viewModel.isAuthSuccess.observe(this) { isSuccess ->
            if (isSuccess == true) onLoginSuccess()
        }
        // Only false opens the content, so a null or true value does nothing.
        loadingViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == false) openContent()
        }
    }

    private fun showModule(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showError(exception: IncrowdException) {
        AlertDialog.Builder(this)
            .setMessage(exception.message ?: getString(R.string.error_unknown))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The logged in user becomes the app's current user and the last user of this screen; a user
     * who is to be offered a fast login gets the offer before the preload starts.
     */
    private fun onLoginSuccess() {
        // Without a current user a success does nothing.
        val user = viewModel.currentUser ?: return
        LibraryApp.getCurrent().currentUser = user
        SecurePreferences(this).edit().putString(Defines.PREFS_LAST_LOGGED_IN_USER, user.userName).apply()
        // The offer dialog starts the preload from its callback, so the content waits until the
        // user has dealt with the offer.
        if (user.isOfferAuthModule) {
            OfferAuthModulesDialog { loadingViewModel.preloadValues() }.show(supportFragmentManager, "OfferAuthModules")
        } else {
            loadingViewModel.preloadValues()
        }
    }

    private fun openContent() {
        val user = viewModel.currentUser ?: return
        // A route from the launching intent is passed on so that ContentActivity follows it after
        // login; it is null when absent or not a Route.
        val route = intent.getSerializableExtra(Defines.EXTRA_ROUTE) as? Route
        startActivity(intentBuilder.openContentActivity(user.apiWhitelabelId, user.apiUserId, route))
        // Finishing keeps the login screen out of back navigation.
        finish()
    }
}
