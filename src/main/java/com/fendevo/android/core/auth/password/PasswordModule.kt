package com.fendevo.android.core.auth.password

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fendevo.android.core.R
import com.fendevo.android.core.auth.AuthModule

/**
 * Login by user name and password. It is the login every other module falls back to, so it is not
 * offered as a fast login (not available) and needs no setup.
 */
class PasswordModule : AuthModule {
    /** The key a remembered password is encrypted with under this module. */
    val encryptionKey: String = ENCRYPTION_KEY

    override fun getName() = R.string.auth_password

    override fun getDescription() = R.string.auth_password_description

    override fun getIcon() = R.drawable.ic_key

    override fun getKey() = KEY

    override fun isAvailable() = false

    override fun createLoginFragment(): Fragment = PasswordLoginFragment()

    override fun createSetupDialog(): DialogFragment? = null

    companion object {
        const val KEY = "password_auth_module"
        private const val ENCRYPTION_KEY = "auth.pwd.remember"
    }
}
