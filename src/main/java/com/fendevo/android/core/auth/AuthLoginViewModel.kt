/*
 * Unlocks a stored user and signs them in. decrypt restores the user with a module and key, then
 * login opens a session with the user's credentials and saves the returned server ids. LiveData
 * fields tell the screen which module to start, whether to cancel it, and when sign-in succeeded.
 * currentUser must be set before either call, or both return without doing anything.
 */
package com.fendevo.android.core.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.login.LoginRepository
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthLoginViewModel(
    private val repository: LoginRepository,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    var currentUser: User? = null
    /**
     * Set by setChangeModuleAfterSuccessLogin and never cleared here. When true, a successful
     * login resets the user's auth module and marks that a new one should be offered.
     */
    private var shouldChangeAuthModule = false

    override val _isLoading = MutableLiveData(false)

    private val _isAuthSuccess = MutableLiveData<Boolean>()
    val isAuthSuccess: LiveData<Boolean> = _isAuthSuccess

    private val _moduleToStart = MutableLiveData<AuthModule>()
    val moduleToStart: LiveData<AuthModule> = _moduleToStart

    private val _isCancelModule = MutableLiveData<Boolean>()
    val isCancelModule: LiveData<Boolean> = _isCancelModule

    val hostError = MutableLiveData<IncrowdException?>()

    fun setChangeModuleAfterSuccessLogin() {
        shouldChangeAuthModule = true
    }

    fun setModuleToStart(authModule: AuthModule) {
        _moduleToStart.postValue(authModule)
    }

    fun setCancelModule(isToCancel: Boolean) {
        _isCancelModule.postValue(isToCancel)
    }

    fun decrypt(authModule: AuthModule, key: String, onSuccess: () -> Unit = {}) {
        // Replaces currentUser with the repository's result on the IO thread, then runs onSuccess
        // on the main thread. login later reads credentials from that replaced user.
        val currentUser = currentUser ?: return
        viewModelScope.launchHandled(Dispatchers.IO) {
            val user = repository.decrypt(authModule, key, currentUser)
            this@AuthLoginViewModel.currentUser = user
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
    }

    fun login() {
        // While jobLoading holds a job, a second login call is ignored.
        if (jobLoading != null) return
        val user = currentUser ?: return
        jobLoading = viewModelScope.launchHandled(Dispatchers.IO) {
            val session = sessionRepository.login(
                user.userName,
                user.passwordNotNull
            )
            // An invalid session is thrown as IncrowdException(20), so isAuthSuccess is not
            // posted.
            if (!session.isValid()) {
                throw IncrowdException(20)
            } else {
                currentUser?.apiUserId = session.userId
                currentUser?.apiWhitelabelId = session.whitelabelId
                if (shouldChangeAuthModule) {
                    currentUser?.resetAuthModule()
                    currentUser?.offerAuthModule = true
                }
                // The ids and any module reset are saved before success is posted.
                currentUser?.save()
                _isAuthSuccess.postValue(true)
            }
        }
        // Clears jobLoading when the job ends, unless isCancellation is true for the cause. In
        // that case the job stays held and keeps blocking new logins.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
