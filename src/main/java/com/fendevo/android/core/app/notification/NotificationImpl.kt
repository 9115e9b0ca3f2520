/*
 * Holds a notification's fields as mutable properties with placeholder defaults; subclasses pick a
 * channel and supply their own title.
 */
package com.fendevo.android.core.app.notification

import com.fendevo.android.core.model.Route

open class NotificationImpl(override var channel: Channel = Channel.DEFAULT) : Notification {
    override var title: String = ""
    override var body: String = ""
    /**
     * -1 stands for an unset id, the same default the open receiver uses when reading ids from
     * intent extras.
     */
    override var userId: Int = -1
    override var whitelabelId: Int = -1
    override var itemId: Int = -1
    override var username: String = ""
    override var alias: String = ""
    override var route: Route = Route.createRoute("")
}
