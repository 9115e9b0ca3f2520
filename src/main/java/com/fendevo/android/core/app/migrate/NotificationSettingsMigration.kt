/*
 * Copies a user's stored push-enabled flag out of secure preferences onto the migrating user, then
 * deletes the stored entry.
 */
package com.fendevo.android.core.app.migrate

import com.welvodex.android.cdac.secure.SecurePreferences

class NotificationSettingsMigration : Migration {
    /**
     * Moves the user's notification-enabled setting from secure preferences to the user.
     */
    override fun migrate(controller: MigrationController) {
        // Only a UserMigrationController carries a user; any other controller turns this migration
        // into a no-op.
        val user = (controller as? UserMigrationController)?.migratingUser
        if (user != null) {
            // read from secure storage
            if (user.apiUserId != -1) {
                val securePreferences = SecurePreferences(controller.context)
                val key = "incrowd.framework.PreferenceDefines__store_push_enabled_user_" + user.apiUserId
                // If the key is absent, the user's current value is kept.
                if (securePreferences.contains(key)) {
                    val enabled = securePreferences.getBoolean(key, true)
                    user.isNotificationAvailable = enabled
                    // Removing the key means a second run finds nothing and leaves the user's
                    // value alone.
                    securePreferences.edit().remove(key).apply()
                }
            }
        }
    }
}
