/*
 * Loads the sub-menus of one menu from the repository as soon as it is created. It drops hidden
 * entries, maps the rest to rows and publishes them in menus, and load can be called again to
 * refresh.
 */
package com.fendevo.android.core.ui.fragment.submenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.utils.isCancellation

/**
 * The visible sub-menus of menu [menuId] (MenuId.UNKNOWN: the top menus) as rows.
 */
class SubMenuViewModel(
    private val menuRepository: MenuRepository,
    private val rowMapper: MenuRowMapper,
    private val menuId: MenuId
) : BaseViewModel(menuRepository) {

    override val _isLoading = MutableLiveData(false)

    private val _menus = MutableLiveData<List<MenuRow>>()
    val menus: LiveData<List<MenuRow>> = _menus

    init {
        load()
    }

    fun load() {
        jobLoading = viewModelScope.launchHandled {
            // Hidden entries are filtered out before mapping, so menus never holds them; an empty
            // result posts an empty list.
            _menus.postValue(menuRepository.subMenus(menuId).filter { !it.isHidden }.map { rowMapper.mapTo(it) })
        }
        // load does not check jobLoading first, so a second call replaces the reference to a
        // running job.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
