package com.fendevo.android.core.app.notification

import android.content.Context
import com.welvodex.android.cdac.utils.DLog
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseNotificationController() : NotificationController() {
    override val version: Int = 2

    override fun init(context: Context) {
        super.init(context)
        // Firebase starts from the build's Google services values (google_app_id); a build
        // without them gets no token here.
        if (FirebaseApp.initializeApp(context) == null) return
        // The token arrives asynchronously. Until this listener runs, token stays NOT_AVAILABLE
        // and getAvailable() returns false.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
            DLog.d(NotificationController.TAG, javaClass.getSimpleName() + " instanceId token->" + token)
            this.token = token!!
        }
    }
}
