package com.fendevo.android.core.ui.fragment.settings.edit

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.contact.ContactRepository
import com.fendevo.android.core.domain.user.UserEntity
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.ui.fragment.extras.contact.ContactDefinitionRowMapper
import com.fendevo.android.core.utils.BooleanUtils

/**
 * The logged in user's profile: alias and extras (one row per contact extras definition) and the
 * avatar. Edits collect in [pendingChanges] (key -> value) and [avatarUri]; [saveChanges] sends
 * them to the user endpoints and then reports [isEditingDone].
 */
class EditProfileViewModel(
    private val userRepository: UserRepository,
    private val contactRepository: ContactRepository,
    private val contactDefinitionRowMapper: ContactDefinitionRowMapper
) : BaseViewModel(userRepository) {

    override val _isLoading = MutableLiveData(false)

    val pendingChanges = HashMap<String, String>()

    var isEditing = false

    val currentUser: UserEntity?
        get() = userRepository.user

    private val _extraRowList = MutableLiveData<List<ExtraEditRow>>()
    val extraRowList: LiveData<List<ExtraEditRow>> = _extraRowList

    private val _isEditingDone = MutableLiveData<Boolean>()
    val isEditingDone: LiveData<Boolean> = _isEditingDone

    private val _avatarUri = MutableLiveData<String>()

    /**
     * The avatar shown: the user's picture, a picked image's uri, or "" once removed.
     */
    val avatarUri: LiveData<String> = _avatarUri

    val hasAvatar: Boolean
        get() = !_avatarUri.value.isNullOrEmpty()

    private val isAvatarChanged: Boolean
        get() = _avatarUri.value != null && _avatarUri.value != currentUser?.profilePictureHash.orEmpty()

    val hasPendingChanges: Boolean
        get() = pendingChanges.isNotEmpty() || isAvatarChanged

    init {
        cleanChangesAndReloadDefinitions()
    }

    fun setAvatarUri(uri: String) {
        _avatarUri.value = uri
    }

    /**
     * Drops the pending changes and rebuilds the rows from the definitions and the user's values;
     * rows are editable while editing an unlocked profile.
     */
    fun cleanChangesAndReloadDefinitions() {
        pendingChanges.clear()
        _isEditingDone.value = false
        val user = currentUser ?: return
        val isEditable = isEditing && !user.isLocked
        jobLoading = viewModelScope.launchHandled {
            _extraRowList.postValue(contactRepository.definitions().map { definition ->
                val row = contactDefinitionRowMapper.mapTo(definition)
                val value = user.extraForKey(row.key).orEmpty().let {
                    if (row.type.equals("bool", true) && BooleanUtils.fromString(it) == null) false.toString() else it
                }
                ExtraEditRow(row, value, isEditable, ExtrasTextWatcher(row.key, value, pendingChanges))
            })
        }
    }

    /**
     * Uploads or removes the avatar if it changed, then sends the changed alias and extras.
     */
    fun saveChanges() {
        val avatar = _avatarUri.value.orEmpty()
        val isAvatarChanged = isAvatarChanged
        val changes = HashMap<String, String?>(pendingChanges)
        jobLoading = viewModelScope.launchHandled {
            if (isAvatarChanged) {
                if (avatar.isEmpty()) userRepository.deletePicture() else userRepository.postPicture(Uri.parse(avatar))
            }
            if (changes.isNotEmpty()) {
                userRepository.updateUser(changes)
            }
            _isEditingDone.postValue(true)
        }
    }
}
