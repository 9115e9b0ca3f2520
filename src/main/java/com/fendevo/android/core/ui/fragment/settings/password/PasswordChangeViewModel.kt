/*
 * Holds the state of a password-change screen. Each typed field arrives as a ViewAction through
 * onAction, which replaces one PasswordChangeState in a StateFlow that the view reads as LiveData.
 * New and confirm input rerun every new-password rule in checkRequirements, while current-password
 * input only refreshes its match and the not-same rule. SaveAction calls UserRepository only when
 * every rule passes and both the current and confirmed passwords match. If only those two matches
 * fail, it sets isValidationFailed instead.
 */
package com.fendevo.android.core.ui.fragment.settings.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.flow.MutableStateFlow

class PasswordChangeViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    override val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each flag is derived from the three strings. Nothing in this class resets isValidationFailed
     * or isSaveCompleted after saveChanges sets them, because every later copy carries them
     * forward.
     */
    data class PasswordChangeState(
        val currentPassword: String = "",
        val newPassword: String = "",
        val confirmedPassword: String = "",
        val isNotEmpty: Boolean = false,
        val isAtLeastCharactersChecked: Boolean = false,
        val isUppercaseChecked: Boolean = false,
        val isLowercaseChecked: Boolean = false,
        val isNumberChecked: Boolean = false,
        val isNotSameChecked: Boolean = false,
        val isCurrentPasswordChecked: Boolean = false,
        val isPasswordConfirmed: Boolean = false,
        val isValidationFailed: Boolean = false,
        val isSaveCompleted: Boolean = false
    )

    sealed class ViewAction {
        class InputCurrent(val value: String) : ViewAction()
        class InputNew(val value: String) : ViewAction()
        class InputConfirm(val value: String) : ViewAction()
        object SaveAction : ViewAction()
    }

    /**
     * Every handler replaces the whole value through copy, so any field it does not name keeps its
     * last value.
     */
    private val _state = MutableStateFlow(PasswordChangeState())
    val state: LiveData<PasswordChangeState> = _state.asLiveData()

    fun onAction(action: ViewAction) {
        // Each action is handled in a new coroutine that launchHandled starts on viewModelScope.
        viewModelScope.launchHandled {
            when (action) {
                is ViewAction.InputCurrent -> {
                    // Compared without checkPassword, which counts every mismatching keystroke as
                    // a failed attempt.
                    // Only the current-password flags are updated here, so isNotSameChecked is
                    // rechecked against the stored new password. The other rules keep their values
                    // from the last new or confirm input.
                    _state.value = _state.value.copy(
                        currentPassword = action.value,
                        isCurrentPasswordChecked = LibraryApp.getCurrent().currentUser?.password == action.value,
                        isNotSameChecked = action.value != _state.value.newPassword
                    )
                }

                is ViewAction.InputNew -> {
                    checkRequirements(
                        _state.value.copy(
                            newPassword = action.value
                        )
                    )
                }

                is ViewAction.InputConfirm -> {
                    checkRequirements(
                        _state.value.copy(
                            confirmedPassword = action.value
                        )
                    )
                }

                // saveChanges starts its own job, so this branch does not wait for the save
                // request to finish.
                ViewAction.SaveAction -> {
                    saveChanges()
                }
            }
        }
    }

    private fun saveChanges() {
        // While an earlier save is still held in jobLoading, a later SaveAction is dropped, so
        // repeated taps send one request.
        if (jobLoading != null) return
        jobLoading = viewModelScope.launchHandled {
            val currentState = _state.value
            // For example, "Abcdefg1" passes these format rules. "abcdefgh" fails the uppercase
            // and number rules, so the save does nothing and does not even set isValidationFailed.
            if (currentState.isNotEmpty && currentState.isAtLeastCharactersChecked && currentState.isUppercaseChecked
                    && currentState.isLowercaseChecked && currentState.isNumberChecked && currentState.isNotSameChecked) {
                // The format rules pass here, but a wrong current password or an unmatched
                // confirmation only sets the failure flag and sends no request.
                if (!currentState.isCurrentPasswordChecked || !currentState.isPasswordConfirmed) {
                    _state.value = currentState.copy(isValidationFailed = true)
                } else {
                    // If this call throws, the two lines after it are skipped, so the cached
                    // password and isSaveCompleted stay unchanged.
                    userRepository.updateUserPassword(
                        oldPassword = currentState.currentPassword,
                        newPassword = currentState.newPassword
                    )
                    // Later checks of the current password compare against the new one.
                    LibraryApp.getCurrent().currentUser?.password = currentState.newPassword
                    _state.value = currentState.copy(isSaveCompleted = true)
                }
            }
        }
        // A cancelled job keeps the slot taken, so no new save starts
        jobLoading?.invokeOnCompletion {
            if (it.isCancellation()) return@invokeOnCompletion
            // Clearing the slot after success or failure lets a later SaveAction try again.
            jobLoading = null
        }
    }

    /**
     * Computes every rule except the current-password match from the candidate state and publishes
     * the result in one assignment.
     */
    private suspend fun checkRequirements(currentState: PasswordChangeState) {
        // matches must cover the whole string, so the leading and trailing .* let one matching
        // character anywhere pass. For example, new "Password1" against current "Password1" is 9
        // characters and has an uppercase letter, a lowercase letter and a digit, yet
        // isNotSameChecked is false. An empty confirmation leaves isPasswordConfirmed false.
        _state.value = currentState.copy(
            isNotEmpty = currentState.newPassword.isNotEmpty(),
            isAtLeastCharactersChecked = currentState.newPassword.length >= 8,
            isUppercaseChecked = currentState.newPassword.matches(".*[A-Z].*".toRegex()),
            isLowercaseChecked = currentState.newPassword.matches(".*[a-z].*".toRegex()),
            isNumberChecked = currentState.newPassword.matches(".*[0-9].*".toRegex()),
            isNotSameChecked = currentState.newPassword != currentState.currentPassword,
            isPasswordConfirmed = currentState.newPassword == currentState.confirmedPassword
        )
    }
}
