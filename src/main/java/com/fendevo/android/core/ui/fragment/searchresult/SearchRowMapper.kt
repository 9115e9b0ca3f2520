/*
 * Copies every field of a SearchEntity one for one into a SearchRow. SearchViewModel applies mapTo
 * to each entity the search flow emits, so a field added to both types has to be added here too.
 */
package com.fendevo.android.core.ui.fragment.searchresult

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.search.SearchEntity

class SearchRowMapper : Mapper<SearchEntity, SearchRow> {
    override fun mapTo(from: SearchEntity) = SearchRow(
        id = from.id,
        menuId = from.menuId,
        isa = from.isa,
        title = from.title,
        subtitle = from.subtitle,
        parentTitle = from.parentTitle,
        thumbnailHash = from.thumbnailHash,
        modified = from.modified,
        date = from.date,
        markedAsRead = from.markedAsRead,
        wasPush = from.wasPush,
        isFavourite = from.isFavourite,
        isInitiallyFav = from.isInitiallyFav
    )
}
