package com.fendevo.android.core.app.migrate;

import android.content.Context;

import com.welvodex.android.cdac.secure.SecurePreferences;
import com.welvodex.android.cdac.utils.DLog;
import com.welvodex.incrowd.android.framework.Defines;
import com.fendevo.android.core.app.IncrowdException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Controller that can manage migration implementations.
 */
public class MigrationController {

	private static final String TAG = "Migration";

	private Context mAppContext;
	/**
	 * A HashMap keeps no order, so performMigrations sorts the keys before running them.
	 */
	private Map<Integer, Migration> mMigrations = new HashMap<>();

	/**
	 * Creates a new controller for the given context.
	 *
	 * @param context the context to use for storing the last migration version.
	 */
	public MigrationController(final Context context) {
		mAppContext = context.getApplicationContext();
	}

	/**
	 * @return the application context to use during migration.
	 */
	public Context getContext() {
		return mAppContext;
	}

	/**
	 * Adds a migration to the controller.
	 *
	 * @param version the version of the migration.
	 * @param migration the migration to perform.
	 */
	public void add(final Integer version, final Migration migration) {
		// Each version can be registered only once. A second add throws instead of replacing the
		// first.
		if (mMigrations.containsKey(version)) {
			throw new IncrowdException(2,
					"Migrations cannot be overridden");
		}
		mMigrations.put(version, migration);
	}

	/**
	 * @return the key to use for the migration preferences.
	 */
	public String getPreferencesKey() {
		return Defines.PREFS_LAST_MIGRATE;
	}

	/**
	 * @return the last migration version.
	 */
	public int getLastMigrationVersion() {
		SecurePreferences preferences = new SecurePreferences(mAppContext);
		// Returns -1 when nothing has been saved yet, so on first start every registered version
		// of 0 or higher runs.
		return preferences.getInt(getPreferencesKey(), -1);
	}

	/**
	 * Makes the new version the last migrated version.
	 *
	 * @param version the version to save.
	 */
	public void saveLastMigrationVersion(final int version) {
		SecurePreferences preferences = new SecurePreferences(mAppContext);
		// apply() writes asynchronously and reports no failure.
		preferences.edit().putInt(getPreferencesKey(), version).apply();
	}

	/**
	 * Performs all the migrations that are after the last performed migration.
	 */
	public void performMigrations() {
		int lastVersion = getLastMigrationVersion();
		int newLatest = lastVersion;
		List<Integer> versions = new ArrayList<>(mMigrations.keySet());
		Collections.sort(versions);

		for (Integer version : versions) {
			// Versions at or below the saved one are skipped. For example, with 3 saved and 1, 3,
			// 5 and 7 registered, this runs 5 then 7 and saves 7.
			if (version <= newLatest) {
				continue;
			}

			DLog.d(TAG, getClass().getSimpleName() + ".performMigrations() " +
					"performing migration " + version);
			mMigrations.get(version).migrate(this);
			newLatest = version;
		}

		// The version is saved only after the loop completes. If a migration throws, nothing from
		// this run is recorded, and the earlier migrations in this run execute again next time.
		if (lastVersion != newLatest) {
			saveLastMigrationVersion(newLatest);
		}
	}
}
