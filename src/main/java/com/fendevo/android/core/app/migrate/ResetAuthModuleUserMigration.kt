package com.fendevo.android.core.app.migrate

class ResetAuthModuleUserMigration : Migration {
    override fun migrate(controller: MigrationController) {
        val user = (controller as? UserMigrationController)?.migratingUser
        // This does nothing when the controller is not a UserMigrationController or has no
        // migrating user.
        user?.resetAuthModule()
        
        // Offer the authentication module setup to the user again.
        
        user?.isOfferAuthModule = true
    }
}
