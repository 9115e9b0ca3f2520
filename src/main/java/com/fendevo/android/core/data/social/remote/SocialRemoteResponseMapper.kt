/*
 * Turns a social item JSON, with its nested replies, into a SocialEntity and fills every missing
 * value with a fixed default.
 */
package com.fendevo.android.core.data.social.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.social.SocialEntity
import com.fendevo.android.core.model.SocialAttachment
import java.util.Date

class SocialRemoteResponseMapper : Mapper<SocialItemJson, SocialEntity> {

    override fun mapTo (from: SocialItemJson): SocialEntity {
        // Each media entry fills a new SocialAttachment and is given the parent item's id; no
        // media gives an empty list.
        val attachments = from.media?.map {
            val attachment = SocialAttachment()
            it.updateModel(attachment, from.id)
            attachment
        } ?: listOf()

        // Missing dates become Date(0), strings become empty, counts become 0 and flags become
        // false. isCurrentUser asserts that a current session exists, so mapping throws if there
        // is none. Replies are mapped by calling mapTo again.
        return SocialEntity(
            id = Id.parse(from.id),
            created = from.created ?: Date(0),
            modified = from.modified ?: Date(0),
            deleted = from.deleted,
            isa = from.isa ?: "",
            message = from.message ?: "",
            userId = from.userId ?: 0,
            parentId = Id.parse(from.parent?.id),
            parentIsa = from.parent?.isa ?: "",
            userName = from.author?.username ?: "",
            userAlias = from.author?.alias ?: "",
            userPicture = from.author?.picture ?: "",
            isCurrentUser = from.userId == LibraryApp.getCurrent().currentSession!!.userId,
            isLiked = from.flags?.liked ?: false,
            isRead = from.flags?.markedAsRead ?: false,
            likes = from.stats?.likes ?: 0,
            replies = from.stats?.replies ?: 0,
            attachments = attachments,
            repliesItems = from.replies?.map { mapTo(it) } ?: listOf(),
            false
        )
    }

}
