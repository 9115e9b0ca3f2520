/*
 * Calls LoginDataRepository's encrypt and decrypt with a PinAuthModule directly. The first test
 * saves the user and reads it back from PreferencesUserStorage. The second keeps the user in
 * memory and counts failures through IncrowdException codes. Koin is stopped after each test.
 */
package com.fendevo.android.core.auth

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.auth.pin.PinAuthModule
import com.fendevo.android.core.data.login.LoginDataRepository
import com.welvodex.incrowd.android.framework.app.LibraryApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The fast login's storage: a password encrypted with a PIN is stored without its plain text and
 * comes back with the same PIN; wrong PINs fail and the fifth failure blocks the PIN (code 25).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class PinEncryptionTest {
    private val repository = LoginDataRepository()
    private val pinModule = PinAuthModule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPasswordEncryptedWithThePinIsStoredWithoutItAndDecryptedWithThePin() = runBlocking {
        val user = User("anna").apply { password = "secret" }
        repository.encrypt(pinModule, "1234", user).save()

        val stored = KoinJavaComponent.get<PreferencesUserStorage>(PreferencesUserStorage::class.java).getUser("anna")!!
        assertNull(stored.password)
        assertEquals(pinModule.key, stored.authModuleKey)

        repository.decrypt(pinModule, "1234", stored)
        assertEquals("secret", stored.password)
    }

    @Test
    fun wrongPinsFailAndFiveFailuresBlockThePin() = runBlocking {
        val user = User("anna").apply { password = "secret" }
        // The user is not saved. The in-memory user keeps the encrypted data, and clearing the
        // password makes each decrypt depend on that data.
        repository.encrypt(pinModule, "1234", user)
        user.password = null

        // Each wrong PIN fails with code 26. After five such failures, even the right PIN fails
        // with 25.
        repeat(5) { assertEquals(26, errorCode { repository.decrypt(pinModule, "0000", user) }) }
        assertEquals(25, errorCode { repository.decrypt(pinModule, "1234", user) })
    }

    /**
     * Returns null on success, otherwise the IncrowdException's code. Any other exception fails
     * the test.
     */
    private suspend fun errorCode(block: suspend () -> Unit): Int? =
        try {
            block()
            null
        } catch (e: IncrowdException) {
            e.code
        }
}
