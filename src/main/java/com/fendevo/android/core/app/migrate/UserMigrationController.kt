package com.fendevo.android.core.app.migrate

import android.content.Context
import com.fendevo.android.core.auth.User

/**
 * A [MigrationController] for one stored user: its migrations see the user and keep their own
 * last version per user name.
 */
class UserMigrationController(context: Context, val migratingUser: User?) : MigrationController(context) {

    override fun getPreferencesKey(): String = super.getPreferencesKey() + ".user." + migratingUser?.userName
}
