/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is stored on the app's
 * notification controller, and the notification settings are sent again only while a session is
 * valid. For an incoming message, the message is logged, its data map is turned into a
 * Notification by NotificationFactory, and the result is handed to the controller for display. The
 * message's own notification block is logged but takes no part in what is shown.
 */
package com.fendevo.android.core.app.notification

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.model.Route
import java.util.Date
import org.koin.java.KoinJavaComponent

class FirebaseNotificationService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        DLog.i(NotificationController.TAG, "${javaClass.simpleName}.onNewToken() token:${token}")
        // Stored before anything is sent, so the controller's token, tokenEncoded and getAvailable
        // reflect the new value.
        LibraryApp.getCurrent().notificationController.token = token
        // Without a valid session, the token is only stored and nothing is sent.
        if (LibraryApp.getCurrent().isCurrentSessionValid) {
            KoinJavaComponent.get<SessionRepository>(SessionRepository::class.java).sendNotificationSettings()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val baseTag = "${javaClass.simpleName}.onMessageReceived() remoteMessage"
        DLog.v(NotificationController.TAG, "$baseTag:$remoteMessage")
        DLog.v(NotificationController.TAG, "$baseTag.messageId:${remoteMessage.messageId}")
        DLog.v(NotificationController.TAG, "$baseTag.messageType:${remoteMessage.messageType}")
        DLog.v(NotificationController.TAG, "$baseTag.from:${remoteMessage.from}")
        DLog.v(NotificationController.TAG, "$baseTag.to:${remoteMessage.to}")
        // sentTime is in milliseconds since the epoch, which is the unit the Date constructor
        // takes.
        DLog.v(NotificationController.TAG, "$baseTag.sendTime:${Date(remoteMessage.sentTime)}")
        DLog.v(NotificationController.TAG, "$baseTag.ttl:${remoteMessage.ttl}")
        DLog.v(NotificationController.TAG, "$baseTag.collapseKey:${remoteMessage.collapseKey}")
        DLog.v(NotificationController.TAG, "$baseTag.priority:${remoteMessage.priority}")
        DLog.v(NotificationController.TAG, "$baseTag.originalPriority:${remoteMessage.originalPriority}")
        DLog.v(NotificationController.TAG, "$baseTag.data:${remoteMessage.data}")
        DLog.v(NotificationController.TAG, "$baseTag.notification.body:${remoteMessage.notification?.body}")
        DLog.v(NotificationController.TAG, "$baseTag.notification.title:${remoteMessage.notification?.title}")
        val notificationFactory = NotificationFactory()

        // A missing string key becomes an empty string, and a missing or non-numeric id becomes
        // -1; for example, user_id "abc" gives -1. An empty title later makes handleNotification
        // post nothing. A missing channel gives an empty string, which the factory treats like any
        // other unmatched channel.
        val notification = notificationFactory.create(
            remoteMessage.data.get("title") ?: "",
            remoteMessage.data.get("body") ?: "",
            Route.createRoute(remoteMessage.data.get("route") ?: ""),
            remoteMessage.data.get("username") ?: "",
            remoteMessage.data.get("alias") ?: "",
            (remoteMessage.data.get("user_id")?.toIntOrNull()) ?: -1,
            (remoteMessage.data.get("whitelabel_id")?.toIntOrNull()) ?: -1,
            (remoteMessage.data.get("item_id")?.toIntOrNull()) ?: -1,
            remoteMessage.data.get("channel") ?: ""
        )
        LibraryApp.getCurrent().notificationController.handleNotification(
            this,
            notification = notification
        )
    }
}
