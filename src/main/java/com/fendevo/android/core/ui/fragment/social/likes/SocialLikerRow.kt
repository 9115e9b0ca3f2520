/*
 * Holds one liker's display fields and which name to show.
 */
package com.fendevo.android.core.ui.fragment.social.likes

import com.fendevo.android.core.domain.Id

data class SocialLikerRow(
    val id: Id,
    val alias: String,
    val username: String,
    val thumbnailHash: String,
) {
    /**
     * An empty alias falls back to username, but a blank one does not.
     */
    val aliasOrUsername: String
        get() = if(alias.isEmpty()) username else alias
}
