/*
 * Keeps User objects in SecurePreferences, each Java-serialized, Base64-encoded and stored as a
 * string under "user." plus the user name. Lookup by name decodes that one entry, while lookup by
 * API id decodes every stored user in turn until one matches. An entry that fails to decode is
 * deleted and reported as absent. Save and remove queue their edits with apply and return true
 * unless an IOException is caught.
 */
package com.fendevo.android.core.auth

import android.content.Context
import android.util.Base64
import com.welvodex.android.cdac.secure.SecurePreferences
import com.welvodex.android.cdac.utils.DLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class PreferencesUserStorage(context: Context) : UserStorage {
    /**
     * The application context is used so the storage does not hold on to the Activity it was
     * created from.
     */
    private val securePreferences = SecurePreferences(context.applicationContext)

    override fun createUser(username: String): User = User(username)

    override fun getUser(username: String): User? = loadUser(username)

    /**
     * This is a linear scan that deserializes users one by one and returns the first whose
     * apiUserId matches, or null. Broken entries met on the way are deleted by loadUser.
     */
    override fun getUser(userId: Int): User? {
        for (name in getAvailableUsers()) {
            val user = getUser(name)
            if (user != null && user.apiUserId == userId) {
                return user
            }
        }
        return null
    }

    override fun getAvailableUsers(): List<String> {
        // stored keys carry the "user." prefix
        return securePreferences.all?.keys?.filterNotNull()?.map { it.substring(5) } ?: emptyList()
    }

    override fun save(user: User): Boolean {
        return try {
            DLog.e(TAG, "PreferencesUserStorage.save() user:${user.userName}")
            securePreferences.edit().putString(getGeneratedKey(user.userName), encoded(user)).apply()
            true
        }
        catch (e: IOException){
            DLog.e(TAG, "PreferencesUserStorage.save() unable to save user", e)
            false
        }
    }

    override fun remove(user: User): Boolean {
        return try {
            DLog.e(TAG, "PreferencesUserStorage.remove() user:${user.userName}")
            securePreferences.edit().remove(getGeneratedKey(user.userName)).apply()
            true
        }
        catch (e: IOException){
            DLog.e(TAG, "PreferencesUserStorage.remove() unable to remove user", e)
            false
        }
    }

    private fun loadUser(userName: String): User?{

        return try {
            decoded<User>(securePreferences.getString(getGeneratedKey(userName), "").orEmpty())
        }catch(e: Exception){
            DLog.e(TAG, "PreferencesUserStorage.load() loading user failed removing from storage:$userName", e)

            //clean up our saved state. This user information is now useless.
            securePreferences.edit().remove(getGeneratedKey(userName)).apply()
            null
        }
    }

    /**
     * The prefix keeps user entries recognisable, for example "alice" becomes "user.alice", and
     * getAvailableUsers relies on its length of five.
     */
    private fun getGeneratedKey(key: String) = "user.$key"

    @Throws(IOException::class)
    private fun encoded(serializable: Serializable): String {
        val bos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(bos)
        oos.writeObject(serializable)
        // Closing flushes the object stream's buffered bytes into bos, and this must happen before
        // toByteArray, or the encoded data could be cut short.
        oos.close()
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private inline fun <reified T> decoded(base64Serializable: String): T? {
        val encoded = Base64.decode(base64Serializable, Base64.DEFAULT)
        val bis = ByteArrayInputStream(encoded)
        val ois = ObjectInputStream(bis)
        val value = ois.readObject()
        ois.close()
        bis.close()

        // Because T is reified, the safe cast can check the real type, so a stored object of
        // another type gives null instead of a ClassCastException.
        return value as? T
    }

    companion object {
        private const val TAG = "PreferencesUserStorage"
    }
}
