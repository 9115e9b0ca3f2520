/*
 * Turns a menu item from the server into a MenuEntity. Type and layout names are normalised and
 * missing fields get defaults. Each graphic is built with a URI from the current session's
 * whitelabel id and the item id.
 */
package com.fendevo.android.core.data.menu.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuEntity
import com.fendevo.android.core.model.MenuGraphic
import java.util.Date

class MenuRemoteResponseMapper: Mapper<MenuJson, MenuEntity> {

    override fun mapTo(from: MenuJson): MenuEntity {
        // Server types calendar, contacts and locations map to event, contact and location.
        var type = when (from.type) {
            "calendar" -> "event"
            "contacts" -> "contact"
            "locations" -> "location"
            else -> from.type
        } ?: ""
        // Lowercasing comes after the renaming, and the renaming matches exactly, so Calendar
        // becomes calendar rather than event.
        type = type.lowercase()

        // These layouts are shown with the bar layout.
        val layout = when (from.layout) {
            "custom.card",
            "list_bg_img",
            "list_img_bg" -> "bar"
            else -> from.layout
        } ?: ""

        // Needs a current session; the !! throws if there is none.
        val whitelabelId = LibraryApp.getCurrent().currentSession!!.whitelabelId
        // A missing graphics map gives an empty map. Each MenuGraphic keeps its key from the
        // server map.
        val graphics = (from.graphics ?: emptyMap()).mapValues { (graphicKey, graphic) ->
            MenuGraphic().apply {
                update(graphic.generateUri(whitelabelId, from.id), graphic.hash, graphic.mimeType, graphic.filename, from.id, graphicKey)
            }
        }

        // Absent values default to empty strings, Date(0), hidden false and weight -1.
        return MenuEntity(
            MenuId.parse(from.id),
            MenuId.parse(from.parentId),
            from.stringId ?: "",
            from.created ?: Date(0),
            from.modified ?: Date(0),
            from.lastReset ?: Date(0),
            from.description ?: "",
            from.displayName ?: "",
            from.displayNameLong ?: "",
            from.hidden ?: false,
            type,
            layout,
            from.weight ?: -1,
            from.groupBy ?: "",
            graphics
        )

    }

}
