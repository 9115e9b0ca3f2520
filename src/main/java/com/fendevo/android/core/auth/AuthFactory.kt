package com.fendevo.android.core.auth

import com.fendevo.android.core.auth.password.PasswordModule
import com.fendevo.android.core.auth.pin.PinAuthModule

/**
 * The auth modules of the app, by key: "password_auth_module" and "pin_code_auth_module".
 */
class AuthFactory {
    private val modules: Map<String, AuthModule> =
        listOf(PasswordModule(), PinAuthModule()).associateBy { it.key }

    fun getModules(): Map<String, AuthModule> = modules

    fun getModule(key: String?): AuthModule? = modules[key]
}
