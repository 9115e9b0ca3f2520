/*
 * Converts one search result from the API into a SearchEntity, filling absent text with empty
 * strings, absent dates with the epoch and absent flags with false.
 */
package com.fendevo.android.core.data.search.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.search.SearchEntity
import java.util.Date

internal class SearchRemoteResponseMapper : Mapper<SearchJson, SearchEntity> {
    override fun mapTo(from: SearchJson): SearchEntity {
        // Plural model names become singular types, e.g. "contacts" becomes "contact"; any other
        // name passes through unchanged, and a null name becomes "item".
        val type = when (from.isa) {
            "locations" -> "location"
            "contacts" -> "contact"
            "calendar" -> "event"
            else -> from.isa ?: "item"
        }

        return SearchEntity(
            Id.parse(from.id),
            MenuId.parse(from.menuId),
            type,
            from.title ?: "",
            from.subtitle ?: "",
            from.parentTitle ?: "",
            from.thumbnail?.generateUri() ?: "",
            from.modified ?: Date(0),
            from.date ?: Date(0),
            false,
            from.push ?: false,
            from.isFavourite() ?: false,
            from.isFavourite() ?: false
        )
    }
}
