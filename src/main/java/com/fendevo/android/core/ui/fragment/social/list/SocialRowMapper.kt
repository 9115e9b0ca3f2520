/*
 * Converts a SocialEntity into a SocialRow by copying each field across unchanged.
 */
package com.fendevo.android.core.ui.fragment.social.list

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.social.SocialEntity

class SocialRowMapper : Mapper<SocialEntity, SocialRow> {
    /**
     * Arguments are positional, so their order must match the SocialRow constructor. Replies are
     * converted by calling mapTo again on each one, so nested replies at any depth become
     * SocialRow trees.
     */
    override fun mapTo(from: SocialEntity): SocialRow = SocialRow(
        from.id,
        from.created,
        from.modified,
        from.deleted,
        from.isa,
        from.message,
        from.userId,
        from.parentId,
        from.parentIsa,
        from.userName,
        from.userAlias,
        from.userPicture,
        from.isCurrentUser,
        from.isLiked,
        from.isRead,
        from.likes,
        from.replies,
        from.attachments,
        from.repliesItems.map { mapTo(it) },
        from.isMoreAvailable
    )
}
