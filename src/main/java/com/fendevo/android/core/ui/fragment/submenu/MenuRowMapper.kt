/*
 * Maps a menu entity to its screen row by delegating to MenuRow.fromEntity.
 */
package com.fendevo.android.core.ui.fragment.submenu

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.menu.MenuEntity

class MenuRowMapper : Mapper<MenuEntity, MenuRow> {
    override fun mapTo(from: MenuEntity) = MenuRow.fromEntity(from)
}
