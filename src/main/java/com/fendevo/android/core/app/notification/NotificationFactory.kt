/*
 * Builds a Notification from push fields. The API channel string picks which object is created,
 * and then the same fields are written onto it whichever type was chosen.
 */
package com.fendevo.android.core.app.notification

import com.fendevo.android.core.model.Route

class NotificationFactory {

    fun create(
        title: String = "",
        body: String = "",
        route: Route,
        username: String = "",
        alias: String = "",
        userId: Int = -1,
        whitelabelId: Int = -1,
        itemId: Int = -1,
        apiChannel: String = API_CHANNEL_DEFAULT
    ): Notification {
        // Any unmatched string, including "default" and an empty string, falls to
        // NotificationImpl() with no channel argument. For example, "item.pushed" gives
        // NotificationImpl(Channel.ITEMS).
        val notification: Notification = when(apiChannel) {
            API_CHANNEL_BADGE -> NotificationImpl(Channel.BADGE)
            API_CHANNEL_EXTERNAL -> NotificationImpl(Channel.OTHERS)
            API_CHANNEL_NEW_ITEM -> NotificationImpl(Channel.ITEMS)
            API_CHANNEL_SOCIAL_REPLY -> SocialReplyNotification()
            API_CHANNEL_OBSERVER_ON_PUBLISH -> ObserverOnPublishedNotification()
            API_CHANNEL_OBSERVER_ON_EDIT -> ObserverOnEditedNotification()
            API_CHANNEL_OBSERVER_ON_UNPUBLISH -> ObserverOnUnpublishedNotification()
            API_CHANNEL_OBSERVER_ON_POST_SOCIAL -> ObserverOnSocialPostedNotification()
            else -> NotificationImpl()
        }

        (notification as NotificationImpl).apply {
            // The cast above needs every branch's object to be a NotificationImpl; an object of
            // any other type would throw ClassCastException there.
            this.title = title
            this.body = body
            this.route = route
            this.username = username
            this.alias = alias
            this.userId = userId
            this.whitelabelId = whitelabelId
            // An itemId of -1 or 0 makes handleNotification use a random id instead of replacing
            // an earlier notification for the same item.
            this.itemId = itemId
        }

        return notification
    }

    companion object {
        /**
         * These values are matched against the push data's channel field exactly, including case.
         */
        private const val API_CHANNEL_DEFAULT = "default"
        private const val API_CHANNEL_BADGE = "badge"
        private const val API_CHANNEL_EXTERNAL = "external"
        private const val API_CHANNEL_NEW_ITEM = "item.pushed"
        private const val API_CHANNEL_SOCIAL_REPLY = "social.reply"

        private const val API_CHANNEL_OBSERVER_ON_EDIT = "observer.on-item-edit"
        private const val API_CHANNEL_OBSERVER_ON_PUBLISH = "observer.on-publish"
        private const val API_CHANNEL_OBSERVER_ON_UNPUBLISH = "observer.on-unpublish"
        private const val API_CHANNEL_OBSERVER_ON_POST_SOCIAL = "observer.on-post-social"
    }
}
