package com.fendevo.android.core.app.migrate;

/**
 * One step of a {@link MigrationController}, run once when its version is newer than the last
 * migrated one.
 */
public interface Migration {
	void migrate(MigrationController controller);
}
