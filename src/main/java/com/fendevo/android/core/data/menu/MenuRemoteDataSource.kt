package com.fendevo.android.core.data.menu

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.domain.menu.MenuEntity

interface MenuRemoteDataSource {
    /**
     * The whole menu tree of the workspace, as a flat list of menus with their parent ids.
     */
    suspend fun loadMenu(): PagedResponse<MenuEntity>
}
