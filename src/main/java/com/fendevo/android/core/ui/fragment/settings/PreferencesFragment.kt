/*
 * Binds three preference rows to the current user held by LibraryApp. The login method row shows
 * the module name from the auth factory and opens the password check. The password row opens the
 * change-password screen. The push switch saves every change on the user and then sends it through
 * SessionRepository.
 */
package com.fendevo.android.core.ui.fragment.settings

import android.os.Bundle
import android.view.View
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentPreferencesBinding
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.ui.fragment.settings.password.PasswordAuthFragment
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject

/**
 * Preferences: the login method (after the password check), the password change and the push
 * switch, which is stored on the user and sent to the server.
 */
class PreferencesFragment : ContentFragment(R.layout.fragment_preferences) {

    private val binding by viewBinding(FragmentPreferencesBinding::bind)
    private val sessionRepository: SessionRepository by inject()

    override fun getTitle(): String = getString(R.string.text_preferences_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = LibraryApp.getCurrent().currentUser
        // With no user a null key is passed; when the factory returns no module, the row shows the
        // auth_none text.
        val module = LibraryApp.getCurrent().authFactory.getModule(user?.authModuleKey)
        binding.sectionLoginMethod.subtitle = getString(module?.name ?: R.string.auth_none)
        binding.sectionLoginMethod.setOnClickListener { startFragment(PasswordAuthFragment()) }
        binding.sectionPassword.setOnClickListener { startFragment(settingsIntent(Defines.LAYOUT_CHANGE_PASSWORD)) }
        // With no user the switch starts on.
        binding.sectionPush.switch.isChecked = user?.isNotificationAvailable ?: true
        // The listener is set after isChecked, so the initial state is neither saved nor sent;
        // each later toggle saves first and then sends.
        binding.sectionPush.switch.setOnCheckedChangeListener { _, isChecked ->
            user?.isNotificationAvailable = isChecked
            user?.save()
            // Runs even when there is no user, since only the two user lines are null-guarded.
            sessionRepository.sendNotificationSettings()
        }
    }
}
