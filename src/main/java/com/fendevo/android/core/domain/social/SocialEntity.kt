/*
 * Models one social post or reply: author details, per-viewer flags, counters, attachments and a
 * list of nested replies.
 */
package com.fendevo.android.core.domain.social

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.model.SocialAttachment
import java.util.Date

/**
 * The internal constructor limits creation to this module. The var fields let like, read and count
 * state change in place, and generated equality and hashCode follow their current values.
 */
data class SocialEntity internal constructor (
        val id: Id,
        val created: Date,
        val modified: Date,
        val deleted: Date?,

        val isa: String,
        val message: String,

        val userId: Int,             // User Id
        val parentId: Id,            // Parent Social Item (Reply)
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
        val repliesItems: List<SocialEntity>,

        var isMoreAvailable:Boolean
)
