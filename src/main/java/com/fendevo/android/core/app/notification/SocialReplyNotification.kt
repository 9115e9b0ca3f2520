/*
 * A social channel notification whose title is the stored title formatted into the social reply
 * string resource.
 */
package com.fendevo.android.core.app.notification

import android.content.Context

import com.fendevo.android.core.R

class SocialReplyNotification : NotificationImpl(Channel.SOCIAL) {

    override fun transformTitle(context: Context): String =
        context.getString(R.string.notification_social_reply_title, title)
}
