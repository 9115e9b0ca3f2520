/*
 * Lists the notification channels, pairing each system channel ID with the string resource shown
 * as its title in the system settings.
 */
package com.fendevo.android.core.app.notification

import com.fendevo.android.core.R

enum class Channel(val channelName: String, val settingsTitle: Int) {
    DEFAULT("channel.default", R.string.notification_channel_title_default),
    /**
     * BADGE has no title resource (0), so it is never registered as a channel and its
     * notifications are never posted.
     */
    BADGE("channel.badge", 0),
    ITEMS("channel.item", R.string.notification_channel_title_items),
    ITEM_OBSERVER("channel.content_observer", R.string.notification_channel_title_content_observer),
    SOCIAL("channel.social", R.string.notification_channel_title_social),
    OTHERS("channel.others", R.string.notification_channel_title_others)
}
