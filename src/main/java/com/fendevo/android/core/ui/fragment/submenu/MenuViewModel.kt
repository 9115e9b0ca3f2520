package com.fendevo.android.core.ui.fragment.submenu

import androidx.lifecycle.MutableLiveData
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.menu.MenuRepository

/**
 * The menus from the top down to the shown one ([breadcrumb], top first).
 */
class MenuViewModel(
    private val menuRepository: MenuRepository,
    private val rowMapper: MenuRowMapper,
    val breadcrumb: List<MenuRow>
) : BaseViewModel(menuRepository) {

    override val _isLoading = MutableLiveData(false)
}
