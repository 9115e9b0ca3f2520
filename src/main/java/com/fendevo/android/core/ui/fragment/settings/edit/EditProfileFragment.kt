/*
 * Shows the current user's profile and switches between a read-only view and an edit mode.
 * EditProfileViewModel holds the edit flag, the current user and the pending changes.
 * onViewCreated runs setupView, then bindViewModel, then setEditing. LiveData observers push extra
 * rows, avatar URIs, errors and save completion back into the views. While a save is running, a
 * non-cancelable progress dialog is shown, and its non-null reference blocks both cancelEditing
 * and back navigation until completion or an error clears it.
 */
package com.fendevo.android.core.ui.fragment.settings.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentEditProfileDetailsBinding
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.ui.dialogs.MultipleMediaChooserDialogFragment
import com.fendevo.android.core.ui.dialogs.ProgressDialogFragment
import com.fendevo.android.core.utils.CharacterCountWatcher
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment :
    ContentFragment(R.layout.fragment_edit_profile_details),
    MenuProvider {

    companion object {
        private const val TAG = "Settings"
    }

    /**
     * The title depends on the edit flag, so every place that changes the mode calls
     * setFragmentTitle afterwards.
     */
    override fun getTitle(): String =
        getString(if (viewModel.isEditing) R.string.edit_profile_title else R.string.text_your_profile)

    override val isToolbarHideEnabled = false

    private val binding: FragmentEditProfileDetailsBinding by viewBinding(FragmentEditProfileDetailsBinding::bind)
    private val viewModel: EditProfileViewModel by viewModel()

    /**
     * Non-null only while a save is in progress; cancelEditing and checkClosing read it as a
     * "saving" flag.
     */
    private var saveProgressDialog: ProgressDialogFragment? = null

    /**
     * The adapter shares the view model's pendingChanges, so edits made in the extra rows are
     * recorded where saveChanges and hasPendingChanges can see them.
     */
    private val adapter by lazy {
        ExtrasEditAdapter(viewModel.pendingChanges)
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(view)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableMenu(this)

        setupView()
        bindViewModel()
        // Reapplies the restored mode to the views and the menu after showUserData has filled
        // them.
        setEditing(viewModel.isEditing)

    }

    private fun setupView() {
        binding.apply {
            extrasEditList.adapter = adapter
            avatar.setOnClickListener(::showChangeAvatarDialog)

            showUserData()

            // Moves the cursor to the end of the alias when the field gains focus, so typing
            // appends instead of inserting at the tap point.
            aliasSection.profileEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    aliasSection.profileEdit.setSelection(aliasSection.profileEdit.length())
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel.run {
            // Each new row list also re-runs the alias visibility rule against the view model's
            // current user.
            extraRowList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                showProfileAliasEdit()
            }

            isEditingDone.observe(viewLifecycleOwner) {
                // The explicit true check also ignores null values.
                if (it == true) {
                    // The progress dialog must be cleared first, because cancelEditing returns
                    // early while saveProgressDialog is non-null.
                    closeSaveChangesDialog()
                    cancelEditing()
                }
            }

            // On error the dialog is dismissed but edit mode stays on, so the user can retry or
            // back out; handledError is then called on the view model.
            incrowdError.observe(viewLifecycleOwner) {
                hostActivity.onError(it)
                closeSaveChangesDialog()
                viewModel.handledError()
            }

            avatarUri.observe(viewLifecycleOwner, ::setAvatar)
        }
    }

    private fun showUserData() {

        // Without a current user nothing is rendered.
        val currentUser = viewModel.currentUser ?: return

        binding.apply {
            aliasSection.profileEdit.error = null

            viewModel.apply {
                // Seeds the avatar LiveData with the stored picture hash; the avatarUri observer
                // then draws it through setAvatar.
                setAvatarUri(currentUser.profilePictureHash)
            }

            profileName.visibility =
                if (!viewModel.isEditing && currentUser.alias.isNotEmpty()) VISIBLE else GONE

            profileName.text = currentUser.alias

            profileEmail.visibility =
                if (!viewModel.isEditing && currentUser.username.isNotEmpty()) VISIBLE else GONE

            profileEmail.text = currentUser.username

            aliasSection.profileEdit.run {
                // showUserData runs again on every cancelEditing, so old watchers are removed
                // first to keep them from stacking.
                clearTextChangedListeners()
                addTextChangedListener(ExtrasTextWatcher("alias", currentUser.alias, viewModel.pendingChanges))
                addTextChangedListener(CharacterCountWatcher(this, 255))
            }

            // The text is set after the watchers are attached, so they also see this reset value.
            aliasSection.profileEdit.setText(currentUser.alias)
            aliasSection.profileEdit.hint = getString(R.string.edit_profile_alias)
            aliasSection.profileEditHint.run {
                setText(R.string.edit_profile_alias)
            }
            // The alias is editable only in edit mode, for an unlocked user who may edit it.
            aliasSection.profileEdit.isEnabled = currentUser.canEditAlias && !currentUser.isLocked && viewModel.isEditing
            showProfileAliasEdit()
        }
    }

    private fun showProfileAliasEdit() {

        val currentUser = viewModel.currentUser ?: return

        // Example: editing with canEditAlias false hides the field, while in view mode it is
        // always VISIBLE.
        binding.aliasSection.profileEdit.visibility =
            if (viewModel.isEditing && (!currentUser.canEditAlias || currentUser.isLocked)) GONE else VISIBLE
    }

    internal fun setAvatar(uriString: String) {
        val avatar = binding.avatar
        // A 100 dp initials circle serves as both placeholder and fallback; with no user the
        // initials are empty.
        val defaultPic = avatar.generateInitialsDrawable(
            viewModel.currentUser?.getInitials().orEmpty(),
            100.getInPx(),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Avatar),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Hint)
        )
        avatar.loadGlide(
            avatarStr = uriString,
            placeholder = defaultPic,
            fallback = defaultPic,
            isCircular = true
        )
    }

    private fun showDiscardChangesDialog() {
        // Positive saves and negative discards; any other result leaves the fragment in edit mode.
        GenericDialogFragment(
            message = getString(R.string.edit_profile_discard_dialog),
            buttonLabelPositive = R.string.edit_profile_save,
            buttonLabelNegative = R.string.edit_profile_discard,
            listener = { _, result ->
                if (result == DialogInterface.BUTTON_POSITIVE)
                    launchSavingChanges()
                else if (result == DialogInterface.BUTTON_NEGATIVE) cancelEditing()
            }
        ).show(childFragmentManager, "discardChangesDialog")
    }

    private fun showChangeAvatarDialog(view: View) {
        val user = viewModel.currentUser ?: return

        // For a locked user or one without picture permission, the tap is ignored.
        if (user.canEditProfilePicture && !user.isLocked) {
            MultipleMediaChooserDialogFragment(
                title = getString(R.string.edit_profile_dialog_avatar_title),
                hasAvatar = viewModel.hasAvatar,
                onMediaSelected = { uri ->
                    viewModel.setAvatarUri(uri?.toString().orEmpty())
                },
                onRemoveAvatar = { uris ->
                    viewModel.setAvatarUri(uris.firstOrNull()?.toString().orEmpty())
                }
            ).show(childFragmentManager, "ChangeAvatarFragment")
        }
    }

    private fun launchSavingChanges() {
        // With nothing to save, the fragment simply leaves edit mode without showing a dialog.
        if (!viewModel.hasPendingChanges) {
            cancelEditing()
            return
        }

        binding.apply {
            val name = aliasSection.profileEdit.text?.toString()
            // A blank alias blocks the save, shows an error on the field, and keeps edit mode.
            if (name.isNullOrBlank()) {
                aliasSection.profileEdit.error = getString(R.string.text_empty_error)
                return
            }
        }

        // Any previous progress dialog is dropped before a new one replaces the reference.
        closeSaveChangesDialog()

        saveProgressDialog = ProgressDialogFragment(R.string.edit_profile_saving).apply {
            // Not cancelable, so the dialog stays until isEditingDone or an error dismisses it.
            isCancelable = false
        }
        saveProgressDialog?.show(childFragmentManager, "SavingProgressDialog")

        viewModel.saveChanges()
    }

    private fun closeSaveChangesDialog() {
        saveProgressDialog?.dismiss()
        saveProgressDialog = null
    }

    private fun cancelEditing() {
        // Ignored while saving; the mode switches once the completion observer has cleared the
        // dialog.
        if (saveProgressDialog != null) return

        setEditing(false)
        viewModel.apply {
            // Drops pending changes so that showUserData re-renders the stored user values.
            cleanChangesAndReloadDefinitions()
        }

        showUserData()
        setFragmentTitle(getTitle())
    }

    private fun setEditing(isEditing: Boolean) {
        viewModel.isEditing = isEditing
        binding.apply {
            avatar.isEnabled = isEditing
            aliasSection.profileEdit.isEnabled = isEditing
            avatarEdit.isVisible = isEditing
            val user = viewModel.currentUser
            // A null user hides both the name and the email.
            profileName.visibility = if (!viewModel.isEditing && !user?.alias.isNullOrBlank()) VISIBLE else GONE
            profileEmail.visibility =
                if (!viewModel.isEditing && !user?.username.isNullOrBlank()) VISIBLE else GONE

        }

        setFragmentTitle(getTitle())
        // Invalidating the menu re-runs onPrepareMenu so the Save and Edit items swap.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Inverts checkClosing, so this returns true when closing is blocked.
     */
    override fun onBackItemSelected(): Boolean = !checkClosing()

    override fun onBackPressed(): Boolean = !checkClosing()

    /**
     * Returns true when the screen may close: not editing, or editing with no pending changes.
     * With changes it shows the discard dialog and returns false; during a save it returns false
     * without a dialog.
     */
    private fun checkClosing(): Boolean {
        if (viewModel.isEditing) {
            if (saveProgressDialog == null) {
                if (!viewModel.hasPendingChanges) return true
                // Takes focus off the alias field before the dialog opens.
                binding.root.requestFocus()
                showDiscardChangesDialog()
            }
            return false
        }

        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit_profile, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)

        val saveItem = menu.findItem(R.id.action_save)
        val editItem = menu.findItem(R.id.action_edit)

        val user = viewModel.currentUser
        // A missing user counts as locked, which hides both items.
        val isLocked = user?.isLocked ?: true

        saveItem.isVisible = !isLocked && viewModel.isEditing
        // Example: an unlocked user not editing sees Edit only; while editing, Save only.
        editItem.isVisible = !(isLocked || viewModel.isEditing)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_save -> launchSavingChanges()

            R.id.action_edit -> {
                setEditing(true)
                // Entering edit mode starts from a clean set of pending changes.
                viewModel.cleanChangesAndReloadDefinitions()
            }

            else -> return false
        }
        // Reports the save and edit items as handled.
        return true
    }
}
