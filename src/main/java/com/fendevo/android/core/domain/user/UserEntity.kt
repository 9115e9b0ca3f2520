/*
 * Holds a user's profile as an immutable value and derives display and permission facts from it.
 * Permission flags check the permissions list for fixed strings, and fromSession builds an
 * instance from a possibly null UserJson.
 */
package com.fendevo.android.core.domain.user

import com.fendevo.android.core.data.user.remote.UserJson
import com.fendevo.android.core.domain.Id
import java.util.Date

data class UserEntity(
    val id: Id,
    val modified: Date,
    val created: Date,
    val username: String,
    val alias: String,
    val lastImportantChange: String,
    val permissions: List<String>,
    val profilePictureHash: String,
    val isLocked: Boolean,
    val extras: Map<String, String>
) {

    val idValue: Int
        get() = id.value

    val canEditProfilePicture: Boolean
        get() = isAllowed(EDIT_PICTURE)

    val canEditAlias: Boolean
        get() = isAllowed(EDIT_ALIAS)

    private fun isAllowed(permission: String): Boolean {
        return permissions.contains(permission)
    }

    /**
     * An empty key yields null. "alias" in any letter case returns the alias field rather than an
     * extras entry, and other keys are looked up in extras as given.
     */
    fun extraForKey(key: String): String? {
        if(key.isEmpty()){
            return null
        }
        if(key.lowercase() == "alias"){
            return alias
        }
        return extras[key]
    }

    /**
     * Uses username when alias is blank. A one-word name takes its second letter as the second
     * initial, so "bob" gives "BO" and "ann lee" gives "AL"; a blank name gives "".
     */
    fun getInitials(): String {
        val name = alias.ifBlank { username }
        val split = name.split(" ").filter { it.isNotBlank() }
        val initial1 = try { split[0].first() } catch (ex: Exception) {name.getOrNull(0)}
        val initial2 = try { split[1].first() } catch (ex: Exception) {name.getOrNull(1)}
        return "${initial1?.toString() ?: ""}${initial2 ?: ""}".uppercase()
    }

    companion object {
        /**
         * realId sets the id even when from is null; each other missing field becomes an empty
         * value, false or Date(0).
         */
        fun fromSession(from: UserJson?, realId: Int): UserEntity {
            return UserEntity(
                id = Id.parse(realId),
                modified = from?.modified ?: Date(0),
                created = from?.created ?: Date(0),
                alias = from?.alias ?: "",
                username = from?.username ?: "",
                lastImportantChange = from?.lastImportantChange ?: "",
                permissions = from?.permissions ?: listOf(),
                isLocked = from?.locked ?: false,
                profilePictureHash = from?.profileThumbnail?.generateUri()
                    ?: "",
                extras = from?.extras ?: mapOf()
            )
        }
        private const val EDIT_ALIAS: String = "edit-user-alias-self"
        private const val EDIT_PICTURE: String = "edit-user-profile-picture-self"

    }
}
