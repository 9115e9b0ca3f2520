package com.fendevo.android.core.auth

/**
 * A store of the users known on this device, keyed by user name.
 */
interface UserStorage {
    fun createUser(username: String): User

    fun getUser(username: String): User?

    fun getUser(userId: Int): User?

    fun getAvailableUsers(): List<String>

    fun save(user: User): Boolean

    fun remove(user: User): Boolean
}
