/*
 * An item observer channel notification whose title is the stored title formatted into the
 * published-content string resource.
 */
package com.fendevo.android.core.app.notification

import android.content.Context

import com.fendevo.android.core.R

class ObserverOnPublishedNotification : NotificationImpl(Channel.ITEM_OBSERVER) {

    override fun transformTitle(context: Context): String =
        context.getString(R.string.notification_content_observer_on_published, title)
}
