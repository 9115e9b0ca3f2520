/*
 * Holds one user who liked a social item, with a thumbnail hash.
 */
package com.fendevo.android.core.domain.social

import com.fendevo.android.core.domain.Id

data class SocialLikerEntity constructor (
        val id: Id,
        val alias: String,
        val username: String,
        val thumbnailHash: String
)
