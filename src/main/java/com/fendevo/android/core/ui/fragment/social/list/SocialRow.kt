/*
 * Holds one social post or reply for the list screen, with nested replies stored as more rows of
 * the same type to form a tree. Getters choose the display name and cap how many replies are
 * shown.
 */
package com.fendevo.android.core.ui.fragment.social.list

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.model.SocialAttachment
import java.util.Date

data class SocialRow(
    val id: Id,
    val created: Date,
    val modified: Date,
    val deleted: Date?,
    val isa: String,
    val message: String,
    val userId: Int,
    val parentId: Id,
    val parentIsa: String,
    val userName: String,
    val userAlias: String,
    val userPicture: String,
    var isCurrentUser: Boolean,
    var isLiked: Boolean,
    var isRead: Boolean,
    var likes: Int,
    var replies: Int,
    val attachments: List<SocialAttachment>,
    val repliesItems: List<SocialRow>,
    var isMoreAvailable: Boolean
) {
    /**
     * Falls back to userName only when userAlias is exactly empty; an alias made of spaces is
     * still shown.
     */
    val aliasOrUsername: String
        get() = if (userAlias.isEmpty()) {
            userName
        } else {
            userAlias
        }

    // At most the first three replies
    val repliesSmall: List<SocialRow>
        get() = if (repliesItems.isEmpty()) {
            emptyList<SocialRow>()
        } else {
            // For example, 5 replies gives min(3, 5) = 3, so items 0 to 2; 2 replies gives both.
            repliesItems.subList(0, Math.min(3, repliesItems.size))
        }

}
