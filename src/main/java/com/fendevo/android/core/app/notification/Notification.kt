package com.fendevo.android.core.app.notification

import android.content.Context
import com.fendevo.android.core.model.Route

interface Notification {
    var itemId: Int
    val title: String
    val body: String
    val channel: Channel
    val route: Route
    val alias: String
    val username: String
    val userId: Int
    val whitelabelId: Int
    /**
     * This method will transform the original notification title to other value before using it.
     * @param [context] A Context that holds resources used to transform the string
     */
    fun transformTitle(context: Context): String {
        // This is an overridable hook, and the default returns title unchanged. It is applied only
        // when the notification is built, so the stored title is untouched.
        return title
    }

    /**
     * This method will transform the original notification body to other value before using it.
     * @param [context] A Context that holds resources used to transform the string
     */
    fun transformBody(context: Context): String {
        return body
    }
}
