/*
 * Builds the settings root from UserRepository's current user and routes each row to another
 * settings screen. Each screen opens through startFragment with an intent from settingsIntent,
 * which carries the settings type and the layout key. Logout is handed to LibraryApp. The user is
 * read once in onViewCreated, so a profile change shows only when the view is created again.
 */
package com.fendevo.android.core.ui.fragment.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentSettingsBinding
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject

/**
 * The settings root: the user's profile card (opens the profile), preferences, about and logout.
 */
class SettingsFragment : ContentFragment(R.layout.fragment_settings) {

    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val userRepository: UserRepository by inject()

    /**
     * Prefers the display title of the menu row in the arguments; a missing arguments bundle, menu
     * or row falls back to settings_title.
     */
    override fun getTitle(): String =
        arguments?.getMenuSerializable()?.getMenuRow()?.displayTitle ?: getString(R.string.settings_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = userRepository.user
        // A blank alias shows the username instead; with no user the text is null.
        binding.alias.text = user?.alias?.ifBlank { user.username }
        // The initials drawable is 56 converted through getInPx and serves as both placeholder and
        // fallback for the picture below.
        val initials = binding.avatar.generateInitialsDrawable(
            user?.getInitials().orEmpty(),
            56.getInPx(),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Avatar),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Hint)
        )
        // Glide shows the placeholder while loading and the fallback when the hash is null, so a
        // user without a picture sees the initials.
        binding.avatar.loadGlide(avatarStr = user?.profilePictureHash, placeholder = initials, fallback = initials, isCircular = true)
        binding.cardProfile.setOnClickListener { startFragment(settingsIntent(Defines.LAYOUT_EDIT_PROFILE)) }
        binding.sectionPreferences.setOnClickListener { startFragment(settingsIntent(Defines.LAYOUT_PREFERENCES)) }
        binding.sectionAbout.setOnClickListener { startFragment(settingsIntent(Defines.LAYOUT_ABOUT)) }
        // Logout goes to the app object, not to UserRepository.
        binding.sectionLogout.setOnClickListener { LibraryApp.getCurrent().logout() }
    }
}

/**
 * The content intent of the settings screen [layout] (Defines.LAYOUT_*).
 */
internal fun settingsIntent(layout: String): Intent = Intent()
    .putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SETTINGS)
    .putExtra(Defines.EXTRA_LAYOUT, layout)
