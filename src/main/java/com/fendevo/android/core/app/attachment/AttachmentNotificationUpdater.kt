/*
 * Shows one download-progress notification for a single attachment and later turns it into a
 * failure or completion state. initialize must be called first: it needs POST_NOTIFICATIONS,
 * creates the builder, posts the notification and registers itself as the static instance. onError
 * and onSuccess do nothing if initialize returned early, if the permission is now missing, or if
 * they are given a different attachment. All updates use one fixed id, so each one replaces the
 * notification shown before.
 */
package com.fendevo.android.core.app.attachment

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.app.notification.Channel
import com.fendevo.android.core.model.Attachment

class AttachmentNotificationUpdater(private val attachment: Attachment) {
    /**
     * Also used as the request code of the success PendingIntent.
     */
    private val notificationId: Int = 1
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManagerCompat? = null

    /**
     * Resolved from LibraryApp on each access, not from the Context passed to initialize.
     */
    private val context: Context get() = LibraryApp.getCurrent()

    fun initialize(c: Context) {
        // An early return leaves builder null and instance unchanged, so later callbacks on this
        // object become no-ops.
        if (ActivityCompat.checkSelfPermission(c, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) return

        val builder = NotificationCompat.Builder(
            c, Channel.DEFAULT.channelName
        )

        builder.setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(attachment.filename)
            .setContentInfo(c.getString(R.string.attachment_notify_info))
            .setContentText(c.getString(R.string.attachment_notify_downloading))
            .setOngoing(true)
            .setProgress(100, 0, true)
        this.builder = builder
        notificationManager = NotificationManagerCompat.from(c)

        // Issue the initial notification with zero progress
        notificationManager?.notify(notificationId, builder.build())

        // Published only after a successful post; AttachmentController's callback reads and clears
        // this field.
        instance = this
    }

    fun onError(attachment: Attachment) {
        val builder = this.builder ?: return

        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        // Uses Attachment equality against the constructor's attachment, so results for any other
        // attachment are ignored.
        if (this.attachment == attachment) {
            builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setOngoing(false)
                .setProgress(0, 0, false)
                .setContentText(context.getString(R.string.attachment_download_failed))
                .setAutoCancel(true)
            notificationManager?.notify(notificationId, builder.build())

        }
    }

    fun onSuccess(intent: Intent, attachment: Attachment) {
        val builder = this.builder ?: return

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) return
        if (this.attachment == attachment) {
            val stackBuilder = TaskStackBuilder.create(context)
            // Builds the back stack declared for the intent's target, so Back from it leads to the
            // parent activities.
            stackBuilder.addNextIntentWithParentStack(intent)
            val resultPendingIntent = stackBuilder.getPendingIntent(
                notificationId, PendingIntent.FLAG_IMMUTABLE
            )
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setOngoing(false)
                .setProgress(100, 100, false)
                .setContentText(context.getString(R.string.attachment_notify_download_done))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
            notificationManager?.notify(notificationId, builder.build())
        }
    }

    companion object {
        var instance: AttachmentNotificationUpdater? = null
    }
}
