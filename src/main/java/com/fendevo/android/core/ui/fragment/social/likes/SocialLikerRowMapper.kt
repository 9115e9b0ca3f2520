/*
 * Converts each domain liker entity into the row model the likes list shows.
 */
package com.fendevo.android.core.ui.fragment.social.likes

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.social.SocialLikerEntity

class SocialLikerRowMapper : Mapper<SocialLikerEntity, SocialLikerRow> {
    /**
     * Copies all four fields unchanged.
     */
    override fun mapTo(from: SocialLikerEntity) = SocialLikerRow(
        id = from.id,
        alias = from.alias,
        username = from.username,
        thumbnailHash = from.thumbnailHash,
    )
}
