package com.fendevo.android.core.auth.pin

import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fendevo.android.core.R
import com.fendevo.android.core.auth.AuthModule

/**
 * Fast login by a PIN code: the PIN is the key the password is encrypted with.
 */
class PinAuthModule : AuthModule {

    override fun getName() = R.string.auth_pin

    override fun getDescription() = R.string.auth_pin_description

    override fun getIcon() = R.drawable.ic_pin

    override fun getKey() = KEY

    override fun isAvailable() = true

    override fun createLoginFragment(): Fragment = PinLoginFragment()

    override fun createSetupDialog(): DialogFragment = PinSetupDialog()

    /**
     * @return true when [pinCode] is a whole PIN: [PIN_LENGTH] digits.
     */
    fun verifyPinCode(pinCode: String?): Boolean =
        pinCode != null && pinCode.length == PIN_LENGTH && TextUtils.isDigitsOnly(pinCode)

    companion object {
        const val KEY = "pin_code_auth_module"
        const val PIN_LENGTH = 4
    }
}
