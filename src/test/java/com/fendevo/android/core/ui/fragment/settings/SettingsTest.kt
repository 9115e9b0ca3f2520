/*
 * Runs the settings screens against the server StandInServer starts, with LibraryApp as the
 * application. Each test begins with openSettingsAs, which builds a session and a user directly
 * and opens the content activity on its Settings entry. From there the tests tap through profile
 * editing, the avatar chooser, preferences and the password change, or about and logout. Results
 * are checked in the repositories that Koin provides. The helpers at the end find a field by its
 * hint or its container view, wait on the password view model's state after each entry, and find
 * the media chooser among the shown fragment's children. Koin is stopped after each test.
 */
package com.fendevo.android.core.ui.fragment.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.allViews
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.auth.PreferencesUserStorage
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import com.fendevo.android.core.ui.dialogs.MultipleMediaChooserDialogFragment
import com.fendevo.android.core.ui.fragment.settings.edit.EditProfileFragment
import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeFragment
import com.fendevo.android.core.ui.fragment.settings.password.PasswordChangeViewModel
import com.fendevo.android.core.views.ProfileSection
import com.fendevo.android.core.views.ProfileSectionSwitch
import com.welvodex.incrowd.android.framework.app.LibraryApp
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings against the stand-in server: the root shows the user, the profile's edits and avatar
 * are stored on the server, the password change shows its rules live and the server checks the old
 * password, the push switch is stored, about shows the version, logout ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryApp::class)
class SettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    /**
     * A getter, not a stored value: each use looks the repository up in Koin again.
     */
    private val users get() = get<UserRepository>(UserRepository::class.java)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theProfileIsShownAndItsEditsAreStoredOnTheServer() {
        val content = openSettingsAs("bob", "bob12345")
        assertEquals("Settings", content.supportActionBar?.title)
        assertEquals("Bob Jansen", content.requireViewById<TextView>(R.id.alias).text.toString())

        content.requireViewById<View>(R.id.card_profile).performClick()
        waitUntil { content.shown() is EditProfileFragment }
        val rows = content.requireViewById<RecyclerView>(R.id.extras_edit_list)
        // Waits for all five extras rows, since field() searches only the views already laid out.
        waitUntil { rows.childCount == 5 }
        assertEquals("bob", content.requireViewById<TextView>(R.id.profile_email).text.toString())
        // The field starts with the stored department, or empty when the user has none, and is
        // read-only outside edit mode.
        assertEquals(users.user!!.extraForKey("department").orEmpty(), field(rows, "Department").text.toString())
        assertFalse(field(rows, "Department").isEnabled)

        // Edit mode is entered from the action bar menu; the field becomes enabled after the tap,
        // hence the wait.
        shadowOf(content).clickMenuItem(R.id.action_edit)
        waitUntil { field(rows, "Department").isEnabled }
        field(rows, "Department").setText("Marketing")
        shadowOf(content).clickMenuItem(R.id.action_save)
        // Waits for both the stored value and the field being locked again.
        waitUntil { users.user?.extras?.get("department") == "Marketing" && !field(rows, "Department").isEnabled }
        // Reloads the user info, so the asserts see the value after a reload; the alias must be
        // unchanged by the edit.
        runBlocking { users.preloadUserInfo() }
        assertEquals("Marketing", users.user?.extras?.get("department"))
        assertEquals("Bob Jansen", users.user?.alias)
    }

    @Test
    fun anAvatarPickedFromTheGalleryIsUploadedAndCanBeRemoved() {
        val content = openSettingsAs("anna", "demo1234")
        // The hash before the upload; afterwards a non-empty hash that differs from it shows the
        // new picture was taken.
        val before = users.user!!.profilePictureHash
        content.requireViewById<View>(R.id.card_profile).performClick()
        waitUntil { content.shown() is EditProfileFragment }
        shadowOf(content).clickMenuItem(R.id.action_edit)
        val picture = Uri.parse("content://test/avatar.png")
        // Each reader (the avatar view, the upload) gets its own stream
        shadowOf(LibraryApp.getCurrent().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(ByteArray(64) { it.toByte() }) }
        // Grants the image and video read permissions up front, so picking from the gallery is not
        // held up asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // Registers an activity for the pick intent, so the gallery option resolves.
        shadowOf(content.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })

        content.requireViewById<View>(R.id.avatar).performClick()
        waitUntil { chooser(content)?.view != null }
        // The chooser must offer the delete option.
        assertEquals(View.VISIBLE, chooser(content)!!.requireView().requireViewById<View>(R.id.delete).visibility)
        chooser(content)!!.requireView().requireViewById<View>(R.id.gallery).performClick()
        // Robolectric records the intent started for a result; the test answers it itself with the
        // registered content URI.
        val pick = shadowOf(content).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(content).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The chooser must close once it has received the picture.
        waitUntil { chooser(content) == null }
        shadowOf(content).clickMenuItem(R.id.action_save)
        // The upload happens on Save; the hash must then be non-empty and differ from the one
        // before.
        waitUntil { users.user?.profilePictureHash.orEmpty().let { it.isNotEmpty() && it != before } }

        shadowOf(content).clickMenuItem(R.id.action_edit)
        content.requireViewById<View>(R.id.avatar).performClick()
        waitUntil { chooser(content)?.view != null }
        // Delete followed by Save must leave the stored hash as an empty string.
        chooser(content)!!.requireView().requireViewById<View>(R.id.delete).performClick()
        shadowOf(content).clickMenuItem(R.id.action_save)
        waitUntil { users.user?.profilePictureHash == "" }
    }

    @Test
    fun passwordRulesShowLiveAndTheServerChecksTheOldPassword() {
        val content = openSettingsAs("bob", "bob12345")
        // The push switch is on the preferences screen, and the password section is opened from
        // that screen too.
        content.requireViewById<View>(R.id.section_preferences).performClick()
        waitUntil { content.shown() is PreferencesFragment }
        content.requireViewById<ProfileSectionSwitch>(R.id.section_push).switch.performClick()
        // Checked without a wait, so the tap must store the value in local user storage at once,
        // under the account name.
        assertEquals(false, get<PreferencesUserStorage>(PreferencesUserStorage::class.java).getUser("bob")?.isNotificationAvailable)
        content.requireViewById<View>(R.id.section_password).performClick()
        waitUntil { content.shown() is PasswordChangeFragment }
        // The rule indicators, in order: length, lowercase, uppercase, digit, and different from
        // the current password.
        val rules = listOf(R.id.tv_characters, R.id.tv_lowercase, R.id.tv_uppercase, R.id.tv_number, R.id.tv_not_same)
            .map { content.requireViewById<View>(it) }

        type(content, R.id.current_password_edit, "wrong") { it.currentPassword }
        type(content, R.id.new_password_edit, "abc") { it.newPassword }
        // Activated means a rule has been evaluated; selected means it is met.
        waitUntil { rules.all { it.isActivated } }
        // For "abc" against "wrong": too short, has a lowercase letter, no uppercase, no digit,
        // and differs from the current password, giving false, true, false, false, true.
        assertEquals(listOf(false, true, false, false, true), rules.map { it.isSelected })
        type(content, R.id.new_password_edit, "Bob12345new") { it.newPassword }
        // The longer new password meets all five rules.
        waitUntil { rules.all { it.isSelected } }
        type(content, R.id.confirm_password_edit, "Bob12345new") { it.confirmedPassword }
        shadowOf(content).clickMenuItem(R.id.action_save)
        // With "wrong" as the current password, the save ends in an error text under the
        // current-password field.
        waitUntil { errorOf(content, R.id.current_password_edit).isNotEmpty() }

        // The old password known to the app is no longer the server's: the server refuses it
        runBlocking { users.updateUserPassword("bob12345", "Bob12345tmp") }
        // The old password is now rejected by the server. The failure shows as a fragment tagged
        // "Error", and the password screen stays.
        type(content, R.id.current_password_edit, "bob12345") { it.currentPassword }
        shadowOf(content).clickMenuItem(R.id.action_save)
        waitUntil { content.supportFragmentManager.findFragmentByTag("Error") != null }
        assertTrue(content.shown() is PasswordChangeFragment)

        // With the server's password restored, the same fields, still filled in, save, and the
        // screen goes back to preferences.
        runBlocking { users.updateUserPassword("Bob12345tmp", "bob12345") }
        shadowOf(content).clickMenuItem(R.id.action_save)
        waitUntil { content.shown() is PreferencesFragment }

        // A second change in the same session: the current password is now the new one
        content.requireViewById<View>(R.id.section_password).performClick()
        waitUntil { content.shown() is PasswordChangeFragment }
        // The first new password is entered as the current one; this checks that the app kept the
        // changed password for the session.
        type(content, R.id.current_password_edit, "Bob12345new") { it.currentPassword }
        type(content, R.id.new_password_edit, "Bob12345two") { it.newPassword }
        type(content, R.id.confirm_password_edit, "Bob12345two") { it.confirmedPassword }
        shadowOf(content).clickMenuItem(R.id.action_save)
        waitUntil { content.shown() is PreferencesFragment }
        // Logging in with the final password shows the server stored it. Then the password is set
        // back to the one the other tests log in with.
        runBlocking { get<SessionRepository>(SessionRepository::class.java).login("bob", "Bob12345two") }
        runBlocking { users.updateUserPassword("Bob12345two", "bob12345") }
    }

    @Test
    fun aboutShowsTheVersionAndLogoutEndsTheSession() {
        val content = openSettingsAs("anna", "demo1234")
        content.requireViewById<View>(R.id.section_about).performClick()
        waitUntil { content.shown() is AboutFragment }
        assertEquals("1.0", content.requireViewById<ProfileSection>(R.id.section_vesrion).subtitle)
        // Going back from about must land on the settings root, with its logout row attached
        // before it is tapped.
        content.onBackPressedDispatcher.onBackPressed()
        waitUntil { content.shown() is SettingsFragment && content.findViewById<View>(R.id.section_logout) != null }
        content.requireViewById<View>(R.id.section_logout).performClick()
        // The application shadow records the next started activity, whatever context started it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ThemeLoadingActivity::class.java.name, next.component?.className)
        // Logout must clear both the current session and the user held by the repository.
        assertNull(LibraryApp.getCurrent().currentSession)
        assertNull(users.user)
    }

    /**
     * Types [text] into a password field and waits until the screen's view model holds it in
     * [held]: its updates run in the background, and one typed over another could be lost.
     */
    private fun type(content: ContentActivity, id: Int, text: String, held: (PasswordChangeViewModel.PasswordChangeState) -> String) {
        // Sets the text on the first EditText inside the field's container view.
        password(content, id).setText(text)
        // The view model is fetched with the shown fragment as owner, so ViewModelProvider returns
        // the instance that fragment already holds.
        val state = ViewModelProvider(content.shown() as Fragment)[PasswordChangeViewModel::class.java].state
        // A null state, or a part that differs from the typed text, keeps the wait going.
        waitUntil { state.value?.let(held) == text }
    }

    /**
     * The EditText whose hint is the label; throws if none is laid out yet.
     */
    private fun field(rows: RecyclerView, name: String) =
        rows.allViews().filterIsInstance<EditText>().first { it.hint == name }

    private fun password(content: Activity, id: Int) =
        content.requireViewById<View>(id).allViews().filterIsInstance<EditText>().first()

    /**
     * The error is the edit_error text inside the field's container.
     */
    private fun errorOf(content: Activity, id: Int) =
        content.requireViewById<View>(id).requireViewById<TextView>(R.id.edit_error).text.toString()

    /**
     * The chooser lives among the shown fragment's child fragments; null once it has been
     * dismissed.
     */
    private fun chooser(content: ContentActivity) = (content.shown() as Fragment).childFragmentManager
        .fragments.filterIsInstance<MultipleMediaChooserDialogFragment>().firstOrNull()
}

/**
 * Logs [username] in as the login screen does, opens the content activity the app opens next and
 * taps its Settings entry (the top menu's fifth).
 */
internal fun openSettingsAs(username: String, password: String): ContentActivity {
    // The workspace key is set before the login that uses it.
    LibraryApp.getCurrent().lastWhitelabelString = "demo"
    // Login and menu preload run on the IO dispatcher and block until both finish; the session is
    // the block's result.
    val session = runBlocking(Dispatchers.IO) {
        get<SessionRepository>(SessionRepository::class.java).login(username, password)
            .also { get<MenuRepository>(MenuRepository::class.java).preloadMenu() }
    }
    // The current user is set by hand with the session's ids, since no login screen ran.
    LibraryApp.getCurrent().currentUser = User(username).apply {
        this.password = password; apiUserId = session.userId; apiWhitelabelId = session.whitelabelId
    }
    val app = AppUser()
    // The content activity is started with the intent IntentBuilder makes for this session.
    val intent = get<IntentBuilder>(IntentBuilder::class.java).openContentActivity(session.whitelabelId, session.userId, null)
    val content = app.start(ContentActivity::class.java, intent)
    // Position 4 in the top menu list.
    app.openEntry(app.menuList(content), 4)
    waitUntil { content.shown() is SettingsFragment }
    return content
}

/**
 * The fragment in content_container is the screen being shown; the tests above wait on its type.
 */
internal fun ContentActivity.shown() = supportFragmentManager.findFragmentById(R.id.content_container)
