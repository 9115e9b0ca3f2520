/*
 * Handles a tap on a notification by reading the whitelabel id, user id and route from the intent
 * extras and choosing where to land. If the session is valid, the multitask threshold has not
 * expired, and the notification carries no user or the signed-in user's id, it reopens the content
 * activity on the existing stack. In every other case it starts the login flow in a fresh task.
 * Both paths build their intent with an IntentBuilder fetched from Koin.
 */
package com.fendevo.android.core.app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.app.MultitaskingTracker
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.model.Route

import org.koin.java.KoinJavaComponent

class NotificationOpenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        DLog.v(NotificationController.TAG, javaClass.simpleName + ".onReceive() intent:" + intent)
        DLog.v(
            NotificationController.TAG,
            javaClass.simpleName + ".onReceive() intent.extras:" + intent.extras
        )
        val whitelabelId = intent.getIntExtra(Defines.EXTRA_WHITELABEL_ID, -1)
        val userId = intent.getIntExtra(Defines.EXTRA_USER_ID, -1)
        val routeSerializable = intent.getSerializableExtra(Defines.EXTRA_ROUTE)
        // A missing extra, or one that is not a Route, becomes null instead of throwing, and that
        // null is passed on to the intent builder.
        val route: Route? = routeSerializable as? Route
        val validSession = LibraryApp.getCurrent().isCurrentSessionValid

        DLog.d(
            NotificationController.TAG,
            "${javaClass.simpleName}.onReceive() " +
                "whitelabelId:$whitelabelId, userId:$userId, route:$route, validSession:$validSession"
        )
        if (validSession && !MultitaskingTracker.getInstance().multitaskThresholdExpired()) {
            val currentUser = LibraryApp.getCurrent().currentUser
            // A userId of -1 means the extra was absent, so the notification is not tied to a user
            // and the current session is reused.
            if (userId == -1) {
                restartContentActivity(context, whitelabelId, userId, route)
            } else if (currentUser != null && userId == currentUser.apiUserId) {
                restartContentActivity(context, whitelabelId, userId, route)
            } else {
                // A notification for another user, or one that arrives when no user is signed in,
                // goes to login.
                startOpenApp(context, whitelabelId, userId, route)
            }
        } else {
            startOpenApp(context, whitelabelId, userId, route)
        }
    }

    private fun startOpenApp(context: Context, whitelabelId: Int, userId: Int, route: Route?) {
        // NEW_TASK with CLEAR_TASK discards the existing task, so login starts on an empty back
        // stack.
        val openIntent = KoinJavaComponent.get<IntentBuilder>(IntentBuilder::class.java)
            .openLogin(whitelabelId, userId, route)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        // A receiver's context is not an activity, so the NEW_TASK flag set above is required for
        // this call.
        context.startActivity(openIntent)
    }

    private fun restartContentActivity(context: Context, whitelabelId: Int, userId: Int, route: Route?) {
        // CLEAR_TOP with SINGLE_TOP reuses a content activity already in the task and delivers the
        // intent to it, instead of stacking a new copy.
        val openIntent = KoinJavaComponent.get<IntentBuilder>(IntentBuilder::class.java)
            .openContentActivity(whitelabelId, userId, route)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        context.startActivity(openIntent)
    }
}
