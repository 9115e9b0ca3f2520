/*
 * Encrypts a user's password into a stored ciphertext and later restores it, with both steps
 * running on the IO dispatcher and changing the given User in place before returning it. encrypt
 * prefixes the password with APP_ID, derives a key from the caller's key and the user's salt, and
 * stores the ciphertext, the module key and a zero attempt count. decrypt needs that same module
 * key and fewer than five recorded failures, and derives the key the same way. It accepts the
 * plaintext only if it starts with APP_ID and leaves a non-empty password, and otherwise raises
 * the failure count.
 */
package com.fendevo.android.core.data.login

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.AuthModule
import com.fendevo.android.core.auth.User
import com.tozny.crypto.android.AesCbcWithIntegrity
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginDataRepository : LoginRepository {
    override suspend fun encrypt(module: AuthModule, key: String, user: User): User =
            withContext(Dispatchers.IO) {
                // encrypt needs a decrypted user and non-empty caller and module keys, and throws
                // code 23 otherwise.
                if (!user.isDecrypted || key.isEmpty() || module.key.isEmpty()) {
                    throw IncrowdException(23)
                }
                // The salt is kept on the user so that decrypt can derive the same key later, and
                // an existing salt is reused.
                if (user.randomSalt.isEmpty()) { //Make sure the salt is generated
                    user.randomSalt = UUID.randomUUID().toString()
                }
                // The prefix lets decrypt check its result: with APP_ID "A1" and password "pw",
                // "A1pw" is encrypted.
                val password = LibraryApp.getGlobals().APP_ID + user.passwordNotNull
                try {
                    val secretKey = AesCbcWithIntegrity.generateKeyFromPassword(key, user.randomSalt)
                    val encrypted = AesCbcWithIntegrity.encrypt(password, secretKey)
                    // decrypt rebuilds the cipher object from this string, so the two must match
                    // in form.
                    user.encryptedPassword = encrypted.toString()
                    // This binds the ciphertext to the module, and decrypt with any other module
                    // throws code 24.
                    user.authModuleKey = module.key
                    // A fresh encryption clears the earlier failure count.
                    user.attemptsCount = 0
                } catch (e: GeneralSecurityException) {
                    throw IncrowdException(22, "Encryption failed", e)
                } catch (e: UnsupportedEncodingException) {
                    throw IncrowdException(22, "Encryption failed", e)
                }

                user
            }

    override suspend fun decrypt(module: AuthModule, key: String, user: User): User =
            withContext(Dispatchers.IO) {
                if (user.encryptedPassword.isEmpty() || user.randomSalt.isEmpty() || key.isEmpty()) {
                    throw IncrowdException(23)
                }
                if (module.key != user.authModuleKey) {
                    throw IncrowdException(24)
                }
                // Once five failures are recorded, no decryption is tried and the count stops
                // growing.
                if (user.attemptsCount >= 5) {
                    throw IncrowdException(25)
                }
                try {
                    val secretKey = AesCbcWithIntegrity.generateKeyFromPassword(key, user.randomSalt)
                    val encryptedObj = AesCbcWithIntegrity.CipherTextIvMac(user.encryptedPassword)
                    val decrypted = AesCbcWithIntegrity.decryptString(encryptedObj, secretKey)
                    //Remove APP id
                    if (decrypted.startsWith(LibraryApp.getGlobals().APP_ID)) {
                        // The password is set here before the empty check, so an empty remainder
                        // is still written to the user.
                        user.password = decrypted.substring(LibraryApp.getGlobals().APP_ID.length)
                        if (user.passwordNotNull.isNotEmpty()) {
                            user.cleanFailAttempts()
                            return@withContext user
                        }
                    }
                    user.increaseFailAttempts()
                    throw IncrowdException(26)
                } catch (e: GeneralSecurityException) {
                    user.increaseFailAttempts()
                    throw IncrowdException(26, "Decryption failed", e)
                } catch (e: UnsupportedEncodingException) {
                    user.increaseFailAttempts()
                    throw IncrowdException(26, "Decryption failed", e)
                } catch (e: IncrowdException) {
                    throw e
                }
            }
}
