package com.fendevo.android.core.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.fragment.submenu.MenuRow

/**
 * Builds the intents that open screens: activities, and the content intents a ContentFragmentHost
 * turns into fragments (extras Defines.EXTRA_TYPE / EXTRA_LAYOUT and ids).
 */
class IntentBuilder {

    /**
     * The login of workspace [whitelabelId] for user [userId] (-1: any), going on to [route].
     */
    fun openLogin(whitelabelId: Int, userId: Int, route: Route?): Intent =
        Intent(LibraryApp.getCurrent(), LoginActivity::class.java).putAppExtras(whitelabelId, userId, route)

    /**
     * The main screen, going on to [route] when given.
     */
    fun openContentActivity(whitelabelId: Int, userId: Int, route: Route?): Intent =
        Intent(LibraryApp.getCurrent(), ContentActivity::class.java).putAppExtras(whitelabelId, userId, route)

    /**
     * The detail of item [itemId] of type [type] in menu [menuId], as search results open it.
     */
    fun openSearchResult(type: String, itemId: Id, menuId: MenuId, route: Route?): Intent = Intent()
        .putExtra(Defines.EXTRA_TYPE, type)
        .putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_SEARCH_DETAIL)
        .putExtra(Defines.EXTRA_ITEM_ID, itemId.value)
        .putExtra(Defines.EXTRA_MENU_ID, menuId.value)
        .putExtra(Defines.EXTRA_ROUTE, route)

    /**
     * The search limited to [menu].
     */
    fun openSearchInMenu(menu: MenuRow): Intent = Intent()
        .putExtra(Defines.EXTRA_TYPE, Defines.TYPE_GLOBAL_SEARCH)
        .putExtra(Defines.EXTRA_MENU, menu)
        .putIntegerArrayListExtra(Defines.EXTRA_MENU_IDS, arrayListOf(menu.id.value))

    /**
     * The users who liked social post [socialId].
     */
    fun openSocialLikers(socialId: Id): Intent = Intent()
        .putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SOCIAL)
        .putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_SOCIAL_SHOW_LIKERS)
        .putExtra(Defines.EXTRA_SOCIAL_ID, socialId.value)

    /**
     * An entry of the timeline (unread list): its detail, like a search result.
     */
    fun openUnreadEntity(isa: String, entryId: Id, menuId: MenuId, actionEntryPoint: Route?): Intent =
        openSearchResult(isa, entryId, menuId, actionEntryPoint)

    /**
     * Plays a video attachment in an outside player.
     */
    fun openVideoAttachment(context: Context, attachment: Attachment) {
        val uri = Uri.parse("${LibraryApp.getGlobals().API_URL}attachment/${attachment.hash}/binary")
        tryOpenExternal(
            context,
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            context.getString(R.string.attachment_open_failed)
        )
    }

    /**
     * Starts [intent]; shows [errorMessage] when no app can handle it.
     */
    fun tryOpenExternal(context: Context, intent: Intent, errorMessage: String) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private fun Intent.putAppExtras(whitelabelId: Int, userId: Int, route: Route?): Intent =
        putExtra(Defines.EXTRA_WHITELABEL_ID, whitelabelId)
            .putExtra(Defines.EXTRA_USER_ID, userId)
            .putExtra(Defines.EXTRA_ROUTE, route)
}
