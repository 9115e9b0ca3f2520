/*
 * Hosts a single stack of content screens in one container: startFragment turns an intent's type
 * and layout extras into a fragment, gives it the intent's extras as arguments and pushes it with
 * a replace transaction onto the back stack. A back stack listener keeps the toolbar's title, up
 * arrow and scroll behaviour in step with the top fragment. Back and up go to that fragment first,
 * then pop, and on the last entry finish the activity. API errors appear as dialogs, and some of
 * them log the user out. A notification route is opened by pushing each menu of its chain in turn.
 */
package com.fendevo.android.core.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.welvodex.incrowd.android.framework.fragment.ContentFragmentHost
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.service.StatusDataRepository
import com.fendevo.android.core.databinding.ActivityContentBinding
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.ui.fragment.NotAvailableFragment
import com.fendevo.android.core.ui.fragment.extras.contact.ContactDetailsFragment
import com.fendevo.android.core.ui.fragment.extras.contact.ContactListFragment
import com.fendevo.android.core.ui.fragment.extras.location.LocationDetailsFragment
import com.fendevo.android.core.ui.fragment.extras.location.LocationListFragment
import com.fendevo.android.core.ui.fragment.link.LinkDetailFragment
import com.fendevo.android.core.ui.fragment.link.LinkListFragment
import com.fendevo.android.core.ui.fragment.social.detail.SocialDetailFragment
import com.fendevo.android.core.ui.fragment.social.likes.SocialLikesFragment
import com.fendevo.android.core.ui.fragment.social.list.SocialListFragment
import com.fendevo.android.core.ui.fragment.social.post.SocialPostFragment
import com.fendevo.android.core.ui.fragment.settings.AboutFragment
import com.fendevo.android.core.ui.fragment.settings.PreferencesFragment
import com.fendevo.android.core.ui.fragment.settings.SettingsFragment
import com.fendevo.android.core.ui.fragment.settings.edit.EditProfileFragment
import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeFragment
import com.fendevo.android.core.ui.fragment.item.event.EventDetailsFragment
import com.fendevo.android.core.ui.fragment.item.event.EventListFragment
import com.fendevo.android.core.ui.fragment.item.message.MessageDetailsFragment
import com.fendevo.android.core.ui.fragment.item.message.MessageListFragment
import com.fendevo.android.core.ui.fragment.saved.SavedFragment
import com.fendevo.android.core.ui.fragment.searchresult.SearchGlobalFragment
import com.fendevo.android.core.ui.fragment.submenu.HomeFragment
import com.fendevo.android.core.ui.fragment.submenu.MenuFragment
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.ui.fragment.timeline.TimelineFragment
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The main screen: shows [ContentFragment]s below a toolbar, one per content intent (extras
 * Defines.EXTRA_TYPE / EXTRA_LAYOUT), each on the back stack. It starts with the root menu and
 * follows a Route passed under Defines.EXTRA_ROUTE.
 */
class ContentActivity : AppCompatActivity(), ContentFragmentHost {

    /**
     * Its root becomes the content view in onCreate, and the toolbar and app bar used below come
     * from it.
     */
    private val binding by viewBinding(ActivityContentBinding::inflate)

    /**
     * Used only by openRoute, to resolve the chain of menus that leads to a route's menu.
     */
    private val menuRepository: MenuRepository by inject()

    /**
     * Looked up on every access, so it is whatever the container shows now; it is null while no
     * transaction has run yet.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.content_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        LibraryApp.styler.styleView(binding.toolbar, "AppBar")

        // Registered before the first push, so the root menu's transaction also sets the toolbar.
        supportFragmentManager.addOnBackStackChangedListener { onFragmentChanged() }
        // Stays enabled, so every back press goes to onBack instead of the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })

        // Only a fresh start pushes the root menu; after recreation the fragment manager restores
        // the stack itself, so only the toolbar needs refreshing.
        if (savedInstanceState == null) {
            // This intent carries only a type, so createFragment returns MenuFragment; it becomes
            // back stack entry 1, where onFragmentChanged shows no up arrow.
            startFragment(Intent().putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SUBMENU))
            // Runs after the root push, so the route's menus are stacked above the root menu.
            openRoute(intent)
        } else {
            onFragmentChanged()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to the running activity pushes its route on top of the current stack; the
        // screens already open stay below it.
        openRoute(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The fragment may handle up itself by returning true; a false result or a fragment that
        // is not a ContentFragment falls back to the back path. It always returns true, so the
        // system does no navigation of its own.
        if ((currentFragment as? ContentFragment)?.onBackItemSelected() != true) {
            onBack()
        }
        return true
    }

    override fun startFragment(intent: Intent) {
        // The intent's extras become the fragment's arguments, which is how screens receive their
        // menu, ids and route.
        startFragment(createFragment(intent).apply { arguments = intent.extras })
    }

    override fun startFragments(intents: List<Intent>) {
        // Each intent gets its own commit and back stack entry, so back unwinds them one at a time
        // in reverse order.
        intents.forEach { startFragment(it) }
    }

    override fun startFragment(fragment: Fragment) {
        // Replacing and adding to the back stack keeps one screen visible, and a pop restores the
        // one before it. Because commit is asynchronous, currentFragment shows the new screen only
        // after the transaction has run.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun setFragmentTitle(fragment: Fragment, title: String) {
        // A title from a fragment that is not on top is dropped; onFragmentChanged reads the title
        // again once that fragment reaches the top.
        if (fragment == currentFragment) {
            supportActionBar?.title = title
        }
    }

    /**
     * An invalid or expired session and changed credentials end the session after their dialog; a
     * server failure shows the service's status (a maintenance) when it has one.
     */
    override fun onError(exception: IncrowdException) {
        // Shared by the session dialogs; the logout runs from the dialog's click, not when the
        // dialog is shown.
        val logout = DialogInterface.OnClickListener { _, _ -> LibraryApp.getCurrent().logout() }
        // Branches are tried in order, and only the first match applies: for example 503 falls
        // into 500..599 and triggers a status lookup, 701 shows the network error text, and any
        // other code shows the exception's own message.
        when (exception.code) {
            -4005, -4018 -> showError(getString(R.string.dialog_session_expired), logout)
            -4003 -> showError(getString(R.string.dialog_credentials_changed), logout)
            in 500..599 -> get<StatusDataRepository>().loadStatus({
                // A blocking status shows the scheduled text with the status message, and any
                // other status shows the unscheduled text. The failure callback posts its dialog
                // through runOnUiThread, while the success callback shows its dialog directly.
                showError(if (it.blocking) getString(R.string.dialog_maintenance_scheduled, it.message)
                    else getString(R.string.dialog_maintenance_unscheduled))
            }, { runOnUiThread { showError(getString(R.string.dialog_maintenance_unscheduled)) } })
            in 700..702 -> showError(getString(R.string.error_unknown_network))
            else -> showError(exception.message ?: getString(R.string.error_unknown))
        }
    }

    /**
     * Every error dialog uses the tag "Error", and the listener defaults to null, so plain errors
     * carry no action.
     */
    private fun showError(message: String, listener: DialogInterface.OnClickListener? = null) =
        GenericDialogFragment(message = message, listener = listener).show(supportFragmentManager, "Error")

    /**
     * The fragment for an intent's type and layout; NotAvailableFragment for a type this build
     * does not show.
     */
    private fun createFragment(intent: Intent): Fragment {
        val type = intent.getStringExtra(Defines.EXTRA_TYPE)
        val layout = intent.getStringExtra(Defines.EXTRA_LAYOUT)
        // The search detail layout counts as a detail too, so for example a contact opened from
        // search gets ContactDetailsFragment.
        val isDetail = layout == Defines.LAYOUT_DETAIL || layout == Defines.LAYOUT_SEARCH_DETAIL
        // The first matching branch wins, so order matters: LAYOUT_HOME beats any type, and the
        // specific social layouts must come before the catch-all social list.
        return when {
            layout == Defines.LAYOUT_HOME -> HomeFragment()
            type == Defines.TYPE_SUBMENU || type == Defines.TYPE_ISA_MENU -> MenuFragment()
            type == Defines.TYPE_CONTACT || type == Defines.TYPE_CONTACTS_DEPRECATED ->
                if (isDetail) ContactDetailsFragment() else ContactListFragment()
            type == Defines.TYPE_LOCATION || type == Defines.TYPE_LOCATIONS_DEPRECATED ->
                if (isDetail) LocationDetailsFragment() else LocationListFragment()
            type == Defines.TYPE_LINK -> if (isDetail) LinkDetailFragment() else LinkListFragment()
            // Social compares against LAYOUT_DETAIL alone, so isDetail plays no part in choosing
            // the social screens.
            type == Defines.TYPE_SOCIAL && layout == Defines.LAYOUT_DETAIL -> SocialDetailFragment()
            type == Defines.TYPE_SOCIAL && layout == Defines.LAYOUT_SOCIAL_SHOW_LIKERS -> SocialLikesFragment()
            type == Defines.TYPE_SOCIAL && layout == Defines.LAYOUT_MEDIA_COMPOSE -> SocialPostFragment()
            type == Defines.TYPE_SOCIAL -> SocialListFragment()
            type == Defines.TYPE_SETTINGS -> when (layout) {
                Defines.LAYOUT_PREFERENCES -> PreferencesFragment()
                Defines.LAYOUT_ABOUT -> AboutFragment()
                Defines.LAYOUT_CHANGE_PASSWORD -> PasswordChangeFragment()
                Defines.LAYOUT_EDIT_PROFILE -> EditProfileFragment()
                else -> SettingsFragment()
            }
            // A message that is not a detail gets the list. TYPE_ITEM falls through to the next
            // branch and gets the message detail whatever its layout.
            type == Defines.TYPE_MESSAGE && !isDetail -> MessageListFragment()
            type == Defines.TYPE_MESSAGE || type == Defines.TYPE_ITEM -> MessageDetailsFragment()
            (type == Defines.TYPE_EVENT || type == Defines.TYPE_EVENT_DEPRECATED) && !isDetail -> EventListFragment()
            type == Defines.TYPE_EVENT || type == Defines.TYPE_EVENT_DEPRECATED -> EventDetailsFragment()
            type == Defines.TYPE_UNREAD -> TimelineFragment()
            type == Defines.TYPE_SAVED -> SavedFragment()
            type == Defines.TYPE_GLOBAL_SEARCH -> SearchGlobalFragment()
            else -> NotAvailableFragment()
        }
    }

    /**
     * Title, up arrow and toolbar hiding follow the fragment on top.
     */
    private fun onFragmentChanged() {
        // A top fragment that is not a ContentFragment leaves an empty title and a pinned toolbar.
        val fragment = currentFragment as? ContentFragment
        supportActionBar?.title = fragment?.getTitle().orEmpty()
        // A count of 1 means only the root menu remains, so the up arrow appears from the second
        // screen on.
        supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 1)
        (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (fragment?.isToolbarHideEnabled == true) {
                // Scroll plus enterAlways lets the toolbar scroll away with the content and return
                // on any upward scroll; flags of 0 pin it.
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else 0
        // Expanded without animation, so a toolbar hidden on the previous screen is visible again
        // on the new one.
        binding.appBar.setExpanded(true, false)
    }

    private fun onBack() {
        // The top fragment gets the first chance, and returning true consumes the press.
        if ((currentFragment as? ContentFragment)?.onBackPressed() == true) return
        // With only the root entry left the activity finishes, because popping would leave the
        // container empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Opens the menus down to the route's menu ("menu/12/..."); that menu's screen follows the
     * rest of the route.
     */
    private fun openRoute(intent: Intent?) {
        @Suppress("DEPRECATION")
        val route = Route.cast(intent?.getSerializableExtra(Defines.EXTRA_ROUTE)) ?: return
        // An intent without a Route, or a route whose first part is not a menu, is ignored. For
        // "menu/12/item/34" the part has id 12.
        val menuPart = route.parts.firstOrNull()?.takeIf { it.isType(Defines.TYPE_ISA_MENU) } ?: return
        // Each returned row becomes one pushed screen in list order, and only the last row's
        // intent carries the route. For example, with rows for menus 3 and 12 and the route
        // "menu/12/item/34", menu 3 is pushed without the route and menu 12 with it.
        menuRepository.parentMenuStructure(menuPart.id) { rows ->
            startFragments(rows.mapIndexed { i, row -> menuIntent(row, if (i == rows.lastIndex) route else null) })
        }
    }

    /**
     * Builds the intent that createFragment reads: type and layout choose the fragment, the row
     * and its plain int id go to the screen, and a null route is stored as a null extra.
     */
    private fun menuIntent(row: MenuRow, route: Route?) = Intent()
        .putExtra(Defines.EXTRA_TYPE, row.type)
        .putExtra(Defines.EXTRA_LAYOUT, row.layout)
        .putExtra(Defines.EXTRA_MENU, row)
        .putExtra(Defines.EXTRA_MENU_ID, row.id.value)
        .putExtra(Defines.EXTRA_ROUTE, route)
}
