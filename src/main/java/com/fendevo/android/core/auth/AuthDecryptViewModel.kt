/*
 * Sends a decrypt request through LoginRepository for the signed-in user on the IO dispatcher. It
 * saves the user that comes back, makes it the app's current user, and then runs the success
 * callback on the main thread. Auth success is exposed as LiveData that callers set and clear
 * themselves.
 */
package com.fendevo.android.core.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.login.LoginRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthDecryptViewModel(private val repository: LoginRepository) : BaseViewModel() {

    override val _isLoading = MutableLiveData(false)
    private val _isAuthSuccess = MutableLiveData<Boolean>()

    val isAuthSuccess: LiveData<Boolean> = _isAuthSuccess
    val hostError = MutableLiveData<IncrowdException>()

    fun setSuccessAuth() {
        _isAuthSuccess.postValue(true)
    }

    fun setAuthChecked() {
        _isAuthSuccess.postValue(false)
    }

    fun decrypt(authModule: AuthModule, key: String, onSuccess: () -> Unit = {}) {
        // With no signed-in user, nothing is launched and onSuccess is never called.
        val currentUser = LibraryApp.getCurrent().currentUser ?: return
        jobLoading = viewModelScope.launchHandled(Dispatchers.IO) {
            val result = repository.decrypt(authModule, key, currentUser)
            result.save()
            LibraryApp.getCurrent().currentUser = result
            withContext(Dispatchers.Main) { onSuccess() }
        }
        // Clears jobLoading once the job finishes, fails or is cancelled, so the field only refers
        // to a job that is still running.
        jobLoading?.invokeOnCompletion { jobLoading = null }
    }
}
