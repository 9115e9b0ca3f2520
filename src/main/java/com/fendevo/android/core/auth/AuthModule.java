package com.fendevo.android.core.auth;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A module to authenticate a user. This interface lets the Incrowd SDK handle different
 * authentication providers.
 */
public interface AuthModule {

	/**
	 * The value is "EXTRA_USER", not the field name, so senders and readers of the login user
	 * extra must both use this constant. createLoginFragment and createSetupDialog may return
	 * null, and callers must handle that.
	 */
	String EXTRA_LOGIN_USER = "EXTRA_USER";

	/**
	 * @return the name resource for the module.
	 */
	@StringRes
	int getName();

	/**
	 * @return the description resource for the module.
	 */
	@StringRes
	int getDescription();

	/**
	 * @return the icon resource for the module.
	 */
	@DrawableRes
	int getIcon();

	/**
	 * @return the key of the module.
	 */
	String getKey();

	/**
	 * @return true if the module is available, false if not.
	 */
	boolean isAvailable();

	/**
	 * @return the login fragment to use to provide the user with a login interface.
	 */
	@Nullable
	Fragment createLoginFragment();

	/**
	 * Create a setup dialog to prepare the module.
	 *
	 * @return the setup dialog to make the module usable.
	 */
	@Nullable
	DialogFragment createSetupDialog();
}
