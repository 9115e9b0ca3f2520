/*
 * Converts menu rows to domain menus and back, field for field, with ids wrapped in MenuId on read
 * and unwrapped to their value on write.
 */
package com.fendevo.android.core.data.menu.local

import com.fendevo.android.core.database.models.menu.MenuTable
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.menu.MenuEntity

class MenuLocalResponseMapper : Mapper<MenuTable, MenuEntity>, ReverseMapper<MenuTable, MenuEntity> {

    /**
     * The arguments are positional, so their order must follow MenuEntity's constructor; a
     * reordered parameter of the same type would silently swap fields.
     */
    override fun mapTo(from: MenuTable): MenuEntity = MenuEntity(
        MenuId.parse(from.id),
        MenuId.parse(from.parentId),
        from.stringId,
        from.created,
        from.modified,
        from.lastReset,
        from.description,
        from.title,
        from.titleLong,
        from.isHidden,
        from.type,
        from.layout,
        from.weight,
        from.groupBy,
        from.graphics
    )

    /**
     * Named arguments are used here, so their order does not matter, but a field added to both
     * types must be added in both directions.
     */
    override fun mapFrom(to: MenuEntity): MenuTable = MenuTable(
        id = to.id.value,
        parentId = to.parentId.value,
        stringId = to.stringId,
        created = to.created,
        modified = to.modified,
        lastReset = to.lastReset,
        description = to.description,
        title = to.title,
        titleLong = to.titleLong,
        isHidden = to.isHidden,
        type = to.type,
        layout = to.layout,
        weight = to.weight,
        groupBy = to.groupBy,
        graphics = to.graphics
    )
}
