/*
 * Contract for encrypting and restoring a user's stored password for an auth module and key, where
 * failures are thrown as IncrowdException.
 */
package com.fendevo.android.core.data.login

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthModule
import com.fendevo.android.core.auth.User

interface LoginRepository {
    @Throws(IncrowdException::class)
    suspend fun encrypt(module: AuthModule, key: String, user: User): User

    @Throws(IncrowdException::class)
    suspend fun decrypt(module: AuthModule, key: String, user: User): User
}
