/*
 * Lists the fast-auth modules a user can pick and re-encrypts the signed-in user with a chosen
 * module and key. The result is saved and made LibraryApp's current user.
 */
package com.fendevo.android.core.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.login.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthEncryptViewModel(
    private val repository: LoginRepository
) : BaseViewModel() {

    override val _isLoading = MutableLiveData(false)

    private val _isAuthSuccess = MutableLiveData<Boolean>()
    val isAuthSuccess: LiveData<Boolean> = _isAuthSuccess

    val hostError = MutableLiveData<IncrowdException?>()

    /**
     * Only ever posts true. postValue lets this run off the main thread.
     */
    fun setSuccessAuth() {
        _isAuthSuccess.postValue(true)
    }

    fun encrypt(authModule: AuthModule, key: String, onSuccess: () -> Unit = {}) {
        // Returns silently if no user is signed in. The repository's returned user is saved and
        // installed app-wide before onSuccess runs on the main thread.
        val currentUser = LibraryApp.getCurrent().currentUser ?: return
        viewModelScope.launchHandled(Dispatchers.IO) {
            val user = repository.encrypt(authModule, key, currentUser)
            user.save()
            LibraryApp.getCurrent().currentUser = user
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
    }

    /**
     * Rebuilt on every read. The fixed "none" choice comes first, then one entry per factory
     * module whose isAvailable is true. Setup dialogs are only created when an entry's lambda
     * runs.
     */
    val fastAuthModules: MutableList<FastAuthAdapter.AuthModuleValues> get() {
        val authAdapterEntities = mutableListOf<FastAuthAdapter.AuthModuleValues>()
        authAdapterEntities.add(
            FastAuthAdapter.AuthModuleValues(
                R.string.auth_none,
                R.string.auth_none_description
            )
        )
        val authModules = LibraryApp.getCurrent().authFactory.getModules()
        val authAvailableModules = authModules.filterValues { it.isAvailable }
        val authModulesList = authAvailableModules.map { entry ->
            FastAuthAdapter.AuthModuleValues(entry.value.name, entry.value.description) {
                entry.value.createSetupDialog()!!
            }
        }
        authAdapterEntities.addAll(authModulesList)

        return authAdapterEntities
    }
}
