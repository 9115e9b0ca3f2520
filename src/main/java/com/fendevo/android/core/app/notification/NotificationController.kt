package com.fendevo.android.core.app.notification

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.util.Base64
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.app.MultitaskingTracker
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.model.Route
import java.util.Random
import org.koin.java.KoinJavaComponent

abstract class NotificationController {
    abstract val version: Int
    open fun init(context: Context) {
        // BADGE is skipped because its settingsTitle is 0 and has no string to load. Badge
        // notifications are never posted anyway.
        for (channel in Channel.values().filter { it != Channel.BADGE }) {
            createNotificationChannel(context, channel)
        }
    }

    var token = NOT_AVAILABLE
    open val tokenEncoded: String
        get() = if (token != NOT_AVAILABLE) {
            // NO_WRAP keeps the encoding on one line, so "abc" becomes "YWJj". The sentinel is
            // returned unencoded so callers can still compare against NOT_AVAILABLE.
            Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
        } else NOT_AVAILABLE

    fun getAvailable(): Boolean {
        return token != NOT_AVAILABLE
    }

    fun handleNotification(
        context: Context,
        notification: Notification
    ) {
        // Without POST_NOTIFICATIONS permission, the message is dropped with no fallback.
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            return
        }
        // Notifications with an empty title and those on the BADGE channel are never shown.
        if (notification.title.isNotEmpty() && notification.channel != Channel.BADGE) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // A positive itemId gives a stable id, so a repeat for the same item replaces the
            // earlier one. Otherwise a random id keeps each posting separate.
            val id =
                if (notification.itemId > 0) notification.itemId else Random().nextInt()

            // clean up any previously posted notification with same id
            notificationManagerCompat.cancel(id)
            val builder = notificationBuilder(context, notification, id)
            // check if we can group notifications
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // group by username
                builder.setGroup(notification.username)
                // post item notification
                notificationManagerCompat.notify(id, builder.build())
                // post summary to create group inside group area
                val summaryBuilder = summaryBuilder(context, notification)
                // The summary is keyed by userId under its own tag, so all notifications for one
                // user share one summary, which is re-posted each time, and no item id meets it.
                notificationManagerCompat.notify(
                    SUMMARY_TAG, notification.userId,
                    summaryBuilder.build()
                )
            } else {
                // post item notification
                notificationManagerCompat.notify(id, builder.build())
            }
        }
    }

    private fun notificationBuilder(
        context: Context,
        notification: Notification,
        notificationId: Int
    ): NotificationCompat.Builder {
        val bigText: CharSequence
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bigText =
                Html.fromHtml(
                    notification.transformBody(context),
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            // Before N, fromHtml without flags is used and flattened to plain text.
            bigText = Html.fromHtml(notification.transformBody(context)).toString()
        }
        val builder = NotificationCompat.Builder(context, notification.channel.channelName)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.Color_Notification_Accent
                )
            )
            .setContentTitle(notification.transformTitle(context))
            .setContentText(bigText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setAutoCancel(true)
        // create intent to open page
        val intent = getOpenIntent(notification.whitelabelId, notification.userId, notification.route)
        // add content intent and make sure back navigates to app
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        // notificationId is used as the request code so each notification gets its own
        // PendingIntent. With one shared code, matching intents would reuse one PendingIntent and
        // open the wrong route.
        builder.setContentIntent(
            stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        return builder
    }

    private fun summaryBuilder(
        context: Context,
        notification: Notification
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, notification.channel.channelName)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.Color_Notification_Accent
                )
            )
            .setStyle(
                NotificationCompat.InboxStyle()
                    .setSummaryText(notification.username)
            )
            .setGroup(notification.username)
            .setGroupSummary(true)
            .setAutoCancel(true)
    }

    /**
     * Sets up the notification channel for API 26+, using the channel name as the channel ID.
     *
     * @param context
     * @param channel
     */
    @TargetApi(26)
    fun createNotificationChannel(context: Context, channel: Channel) {
        Log.d("DEV", "createNotificationChannel ${channel}")
        // do nothing on sdk versions < android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // get manager
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)!!
        // check if channel exists
        if (notificationManager.getNotificationChannel(channel.channelName) == null) {
            // Channels are created only when missing, so repeated init calls do not recreate
            // channels the user has already adjusted.
            val notificationChannel =
                NotificationChannel(
                    channel.channelName,
                    context.getString(channel.settingsTitle),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            // TODO: maybe we should assign a group id to it? check if we have channels that
            //  should share the behavior with app settings
            // register channel in system
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun getOpenIntent(whitelabelId: Int, userId: Int, route: Route): Intent {
        // check if user is logged in
        return if (!LibraryApp.getCurrent().isCurrentSessionValid ||
            MultitaskingTracker.getInstance().multitaskThresholdExpired()
        ) {
            getLoginIntent(whitelabelId, userId, route)
        } else {
            val currentUser = LibraryApp.getCurrent().currentUser
            // we shouldn't get a notification for a different user
            if (userId == -1 || (currentUser != null && userId == currentUser.apiUserId)) {
                // user is logged in, we are here to open one panel
                getContentIntent(whitelabelId, userId, route)
            } else {
                // user is logged in, but this notification is for another user
                getLoginIntent(whitelabelId, userId, route)
            }
        }
    }

    private fun getLoginIntent(whitelabelId: Int, userId: Int, route: Route): Intent {
        val result = KoinJavaComponent.get<IntentBuilder>(IntentBuilder::class.java).openLogin(whitelabelId, userId, route)
        // CLEAR_TASK with NEW_TASK replaces the whole existing task with the login flow.
        result.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return result
    }

    private fun getContentIntent(whitelabelId: Int, userId: Int, route: Route): Intent {
        val result = KoinJavaComponent.get<IntentBuilder>(IntentBuilder::class.java).openContentActivity(whitelabelId, userId, route)
        // SINGLE_TOP plus CLEAR_TOP reuses a running content activity and drops those above it
        // instead of stacking a copy.
        result.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        return result
    }

    companion object {
        /**
         * This sentinel means no push token is known yet.
         */
        const val NOT_AVAILABLE = "--NOT_AVAILABLE--"
        const val TAG: String = "Notifications"
        private const val SUMMARY_TAG = "summary"
    }
}
