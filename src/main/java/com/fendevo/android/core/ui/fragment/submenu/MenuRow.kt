package com.fendevo.android.core.ui.fragment.submenu

import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuEntity
import com.fendevo.android.core.model.MenuGraphic
import java.io.Serializable

/**
 * A menu as the screens show it; passed between fragments under Defines.EXTRA_MENU.
 */
data class MenuRow(
    val id: MenuId,
    val stringId: String,
    val title: String,
    val titleLong: String,
    val description: String,
    val type: String,
    val layout: String,
    val graphics: Map<String, MenuGraphic>
) : Serializable {

    /**
     * The long title, or the title when the long one is empty.
     */
    val displayTitle: String
        get() = titleLong.ifEmpty { title }

    /**
     * The graphic stored under [key] ("grid", "thumbnail", "submenu_header"), null when absent.
     */
    fun getGraphic(key: String): MenuGraphic? = graphics[key]

    companion object {
        fun fromEntity(entity: MenuEntity) = MenuRow(
            id = entity.id,
            stringId = entity.stringId,
            title = entity.title,
            titleLong = entity.titleLong,
            description = entity.description,
            type = entity.type,
            layout = entity.layout,
            graphics = HashMap(entity.graphics)
        )
    }
}
