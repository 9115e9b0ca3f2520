/*
 * Turns a liker JSON into a SocialLikerEntity. A null alias or username becomes an empty string,
 * and the thumbnail is the picture's generated URI, or empty if there is no picture.
 */
package com.fendevo.android.core.data.social.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.social.SocialLikerEntity

class SocialRemoteLikerResponseMapper : Mapper<SocialLikerJson, SocialLikerEntity> {

    override fun mapTo (from: SocialLikerJson): SocialLikerEntity {
        return SocialLikerEntity(
            id = Id.parse(from.id),
            alias = from.alias ?: "",
            username = from.username ?: "",
            thumbnailHash = from.picture?.generateUri() ?: "",
        )
    }

}
