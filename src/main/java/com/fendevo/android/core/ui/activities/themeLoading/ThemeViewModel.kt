package com.fendevo.android.core.ui.activities.themeLoading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.styling.StylingRepository
import com.fendevo.android.core.utils.DynamicStyler

/**
 * Picks the workspace (white label) and loads its styling: the workspace's subdomain is checked,
 * its styling downloaded and stored, then the styler prepares its values.
 */
class ThemeViewModel(
    private val repository: StylingRepository,
    private val styler: DynamicStyler
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private val _isStylingLoaded = MutableLiveData<Boolean>()

    /** True once the styling is prepared and the login may start. */
    val isStylingLoaded: LiveData<Boolean> = _isStylingLoaded

    /** True for the app shared by all workspaces, where the user types the workspace's name. */
    val isWhitelabelSingleApp: Boolean
        get() = LibraryApp.getGlobals().let { it.WHITELABEL_STRING_ID == it.SINGLE_APP_ID }

    /** True when a workspace was picked before. */
    val isWhitelabelSignedIn: Boolean
        get() = !LibraryApp.getCurrent().lastWhitelabelString.isNullOrEmpty()

    /**
     * Checks that the workspace exists, remembers it and loads its styling.
     */
    fun loadWhitelabel(name: String) {
        viewModelScope.launchHandled {
            val info = repository.checkSubdomain(name.trim().lowercase())
                ?: throw IncrowdException(30, "Unknown workspace")
            LibraryApp.getCurrent().lastWhitelabelString = info.stringId
            LibraryApp.getCurrent().whitelabelRegUrl = info.registrationUrl
            prepareStyling(false)
        }
    }

    /** Loads the styling of the white label this app is built for. */
    fun loadNotSingleApp() {
        loadWhitelabel(LibraryApp.getGlobals().WHITELABEL_STRING_ID)
    }

    /**
     * Loads the styling of the picked workspace; with [isLocalOnly] the download is skipped and the
     * styling stored before is used.
     */
    fun loadStyling(isLocalOnly: Boolean = false) {
        viewModelScope.launchHandled { prepareStyling(isLocalOnly) }
    }

    /** Forgets the picked workspace, so that the user picks one again. */
    fun setStageSelection() {
        LibraryApp.getCurrent().lastWhitelabelString = null
    }

    private suspend fun prepareStyling(isLocalOnly: Boolean) {
        if (!isLocalOnly) {
            repository.getStyling(LibraryApp.getCurrent().lastWhitelabelString.orEmpty())
        }
        styler.prepareValues()
        _isStylingLoaded.postValue(true)
    }
}
