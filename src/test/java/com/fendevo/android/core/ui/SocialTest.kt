package com.fendevo.android.core.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.app.AppUser
import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.app.waitUntil
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialRepository
import com.fendevo.android.core.ui.activities.ContentActivity
import com.fendevo.android.core.ui.activities.LoginActivity
import com.fendevo.android.core.ui.activities.themeLoading.ThemeLoadingActivity
import com.fendevo.android.core.ui.fragment.social.detail.SocialDetailFragment
import com.fendevo.android.core.ui.fragment.social.likes.SocialLikesFragment
import com.fendevo.android.core.ui.fragment.social.list.SocialAdapter
import com.fendevo.android.core.ui.fragment.social.list.SocialListFragment
import com.fendevo.android.core.ui.fragment.social.list.SocialReplyAdapter
import com.fendevo.android.core.ui.fragment.social.post.SocialPostFragment
import com.welvodex.incrowd.android.framework.Defines
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The social screens against the stand-in server: the community feed reached from the menus (like,
 * inline reply, likers, detail), an item's feed as an event opens it (empty, paging), the detail's
 * delete and error paths, and the compose screen (gallery image, text limit, server rejections,
 * discard).
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {
    /**
     * Started once before any test in the class; the posts a test creates stay on the server for
     * the tests after it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        private const val COFFEE = "The new coffee machine on floor 2 works great."
    }

    private val user = AppUser()
    /**
     * Resolved from Koin on every use, since tearDown stops Koin and an instance kept across tests
     * would belong to a stopped context.
     */
    private val repository get() = KoinJavaComponent.get<SocialRepository>(SocialRepository::class.java)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun communityFeedLikesRepliesShowsLikersAndOpensDetail() {
        val content = logIn()
        // Entry 1 of the top menus opens News and community, and entry 1 there opens the community
        // feed.
        user.openEntry(user.menuList(content), 1)
        waitUntil { content.supportActionBar?.title == "News and community" }
        user.openEntry(user.menuList(content), 1)
        val row = feedRow(content, COFFEE)
        assertEquals("Community", content.supportActionBar?.title)
        assertEquals("David Bakker", row.text(R.id.username))
        assertEquals("1 like", row.text(R.id.like_value))

        // unlike and like again: the counts the server answers
        row.requireViewById<View>(R.id.like_icon).performClick()
        // The post starts with one like, so the first tap unlikes it and the label turns to the
        // plural 0 likes.
        waitUntil { feedRow(content, COFFEE).text(R.id.like_value) == "0 likes" }
        feedRow(content, COFFEE).requireViewById<View>(R.id.like_icon).performClick()
        waitUntil { feedRow(content, COFFEE).text(R.id.like_value) == "1 like" }

        // The reply count is read first so the check after posting can expect exactly one more.
        val replies = feedRow(content, COFFEE).text(R.id.comments_value).toInt()
        feedRow(content, COFFEE).requireViewById<EditText>(R.id.edit_comment_inner).setText("Tastes fine")
        feedRow(content, COFFEE).requireViewById<View>(R.id.btn_post).performClick()
        waitUntil { feedRow(content, COFFEE).text(R.id.comments_value) == "${replies + 1}" }

        feedRow(content, COFFEE).requireViewById<View>(R.id.like_value).performClick()
        // The likers list holds only the logged-in user, who liked the post again just above.
        waitUntil { shown(content) is SocialLikesFragment && rowTexts(shown(content)!!, R.id.title) == listOf("Anna de Vries") }
        assertEquals("Liked by", content.supportActionBar?.title)

        content.onBackPressedDispatcher.onBackPressed()
        // Tapping the replies area opens the detail, whose reply list must include the inline
        // reply just sent.
        feedRow(content, COFFEE).requireViewById<View>(R.id.comments_container).performClick()
        waitUntil { shown(content) is SocialDetailFragment && "Tastes fine" in rowTexts(shown(content)!!, R.id.comment_text, R.id.list_replies) }
        assertEquals(COFFEE, shown(content)!!.requireView().text(R.id.comment_text))
        assertEquals("Replies", content.supportActionBar?.title)
        // opening the post marked it read on the server
        waitUntil { runBlocking { repository.loadMediaItem(SocialType.Menu, Id(16), Id(602)).isRead } }

        // the reply deleted; a second tap on its delete as its row leaves is dropped
        val replyList = shown(content)!!.requireView().requireViewById<RecyclerView>(R.id.list_replies)
        // The delete button is taken from the attached reply row whose text matches, and kept for
        // the second tap below.
        val delete = (0 until replyList.childCount).map { replyList.getChildAt(it) }.first { it.text(R.id.comment_text) == "Tastes fine" }.requireViewById<View>(R.id.btn_delete)
        delete.performClick()
        confirm(shown(content)!!, "DeleteMediaDialog")
        // Waits on the adapter's list, not on views, so the check holds even while the row is
        // still animating out.
        waitUntil { (replyList.adapter as SocialReplyAdapter).currentList.none { it.message == "Tastes fine" } }
        delete.performClick()
    }

    @Test
    fun itemFeedShowsEmptyThenPagesThroughPosts() {
        val content = logIn()
        content.startFragment(itemFeed(503))
        // Item 503 starts with no posts, so the empty view shows.
        waitUntil { shown(content) is SocialListFragment && shown(content)!!.requireView().requireViewById<View>(R.id.empty_view).isShown }
        assertEquals("No posts yet.", shown(content)!!.requireView().text(R.id.empty_view))

        runBlocking { repeat(12) { repository.postSocialItem(SocialType.Item, Id(503), "Post $it", emptyList()) } }
        // Started again so the feed loads the twelve posts just made.
        content.startFragment(itemFeed(503))
        lateinit var list: RecyclerView
        // Returns false while no feed list exists yet, so the cast and size check only run once
        // one does.
        waitUntil { list = feedList(content) ?: return@waitUntil false; (list.adapter as SocialAdapter).currentList.size == 10 }
        // the first page: ten posts, newest first, and the loading row
        assertEquals("Post 11", (list.adapter as SocialAdapter).currentList.first().message)
        // Ten posts plus one loading row make eleven adapter items.
        assertEquals(11, list.adapter!!.itemCount)
        // Position 10 is the loading row, and bringing it into view loads the next page.
        list.scrollToPosition(10)
        // All twelve posts loaded and no loading row left: adapter count and list size are both
        // 12.
        waitUntil { (list.adapter as SocialAdapter).currentList.size == 12 && list.adapter!!.itemCount == 12 }
        assertEquals("Post 0", (list.adapter as SocialAdapter).currentList.last().message)
    }

    @Test
    fun aFeedRowReusedWhileItsReplyPostsShowsTheIdleLayout() {
        val content = logIn()
        // Twelve posts make the feed longer than the screen, so scrolling reuses row holders.
        runBlocking { repeat(12) { repository.postSocialItem(SocialType.Item, Id(206), "Post $it", emptyList()) } }
        content.startFragment(itemFeed(206))
        lateinit var list: RecyclerView
        waitUntil { list = feedList(content) ?: return@waitUntil false; (list.adapter as SocialAdapter).currentList.size == 10 && list.childCount > 0 }
        list.getChildAt(0).requireViewById<EditText>(R.id.edit_comment_inner).setText("A reply")
        list.getChildAt(0).requireViewById<View>(R.id.btn_post).performClick()
        // flung on at once: the row's holder shows a post further down while the reply is sent
        list.scrollBy(0, list.height * 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Every attached row that has a post button shows it unshifted, so none keeps the sending
        // state of the row whose reply is still going out; rows without the button are skipped.
        assertEquals(setOf(0f), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.btn_post)?.translationY }.toSet())
    }

    @Test
    fun detailDeletesOwnPostAndShowsLoadErrors() {
        val content = logIn()
        // Posted through the repository, so the logged-in user owns it and the returned post
        // carries its id for the detail intent.
        val post = runBlocking { repository.postSocialItem(SocialType.Item, Id(504), "Mine to delete", emptyList()) }
        // The detail layout and the social id make the feed open that post's detail directly.
        content.startFragment(itemFeed(504).putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL).putExtra(Defines.EXTRA_SOCIAL_ID, post.id.value))
        // once loaded, the own post offers delete
        waitUntil { (shown(content) as? SocialDetailFragment)?.requireView()?.requireViewById<View>(R.id.btn_delete)?.isShown == true }
        val detail = shown(content)!!
        assertEquals("Mine to delete", detail.requireView().text(R.id.comment_text))
        // a blank reply: the server refuses it (-4006), and the reply spinner and post button go back
        detail.requireView().requireViewById<EditText>(R.id.edit_comment_inner).setText("   ")
        detail.requireView().requireViewById<View>(R.id.btn_post).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A post needs a message or media" }
        // A second of looper time lets the post button finish moving back before its offset is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, detail.requireView().requireViewById<View>(R.id.btn_post).translationY)
        detail.requireView().requireViewById<View>(R.id.btn_delete).performClick()
        confirm(detail, "DeleteMediaDialog")
        // The detail is expected to close once the delete is confirmed.
        waitUntil { shown(content) !== detail }
        // The first value of the repository's social items flow must no longer hold the deleted
        // post.
        assertFalse(runBlocking { repository.socialItems().first() }.any { it.id == post.id })

        // a post that is gone: the host's error dialog and the failure text
        content.startFragment(itemFeed(504).putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL).putExtra(Defines.EXTRA_SOCIAL_ID, post.id.value))
        // The host screen shows a dialog tagged Error while the detail stays in place.
        waitUntil { content.supportFragmentManager.findFragmentByTag("Error") != null && shown(content) is SocialDetailFragment }
        waitUntil { shown(content)!!.requireView().text(R.id.lce_text) == content.getString(R.string.error_load_failed) }
        // Nothing loaded, so the post text stays empty.
        assertEquals("", shown(content)!!.requireView().text(R.id.comment_text))
    }

    @Test
    fun composePostsTextWithAGalleryImageAndTheFeedShowsIt() {
        val content = logIn()
        // Five older posts, so the new one must reach the top of a feed that already has rows.
        runBlocking { repeat(5) { repository.postSocialItem(SocialType.Item, Id(502), "Earlier post $it", emptyList()) } }
        val compose = openCompose(content, 502)
        compose.requireView().requireViewById<EditText>(R.id.comment_text).setText("Hello from compose")
        // Hello from compose has 18 characters, counted against the limit of 500.
        assertEquals("18 / 500", compose.requireView().text(R.id.symbols))

        // an image picked in the gallery
        val image = File(content.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so that picking from the gallery does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Registers an activity for the pick intent so that it resolves and the gallery choice can
        // start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        // Maps the png extension to image/png in the shadowed MimeTypeMap; the feed's attachment
        // is later expected to carry that type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        compose.requireView().requireViewById<View>(R.id.btn_add_image).performClick()
        var chooser: DialogFragment? = null
        // The chooser is a child dialog of the compose screen; the wait ends once its view exists.
        waitUntil { chooser = compose.childFragmentManager.findFragmentByTag("FileChooserDialogFragment") as? DialogFragment; chooser?.view != null }
        chooser!!.requireView().requireViewById<View>(R.id.gallery).performClick()
        val pick = shadowOf(content).nextStartedActivityForResult
        // Answers the recorded pick with RESULT_OK and the file's Uri, as a gallery app would.
        shadowOf(content).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { compose.requireView().requireViewById<RecyclerView>(R.id.list_attachments).adapter!!.itemCount == 1 }

        compose.requireView().requireViewById<View>(R.id.btn_post).performClick()
        // back on the feed, refreshed: the new post first and at the top of the screen, with the image the server stored
        waitUntil { feedList(content)?.let { (it.adapter as SocialAdapter).currentList.firstOrNull()?.message } == "Hello from compose" }
        waitUntil { feedList(content)!!.childCount > 0 }
        // The feed is scrolled to the top, so the new post is on screen.
        assertEquals(0, (feedList(content)!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("image/png", (feedList(content)!!.adapter as SocialAdapter).currentList.first().attachments.single().mimeTypeValue)
    }

    @Test
    fun composeLimitsTextShowsServerRejectionsAndAsksBeforeDiscarding() {
        val content = logIn()
        val compose = openCompose(content, 501)
        val text = compose.requireView().requireViewById<EditText>(R.id.comment_text)
        val post = compose.requireView().requireViewById<View>(R.id.btn_post)
        text.setText("x".repeat(501))
        // 501 characters is one over the limit of 500, so posting is disabled.
        assertFalse(post.isEnabled)

        // only blanks: the server refuses (-4006) and its reason is shown
        text.setText("   ")
        post.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A post needs a message or media" }

        // a 21st post within a minute: HTTP 429 (-4077)
        runBlocking { repeat(20) { repository.postSocialItem(SocialType.Item, Id(501), "Post $it", emptyList()) } }
        text.setText("One more")
        post.performClick()
        // The error dialog belongs to the compose screen's child fragments, and the compose screen
        // stays open under it.
        waitUntil { (compose.childFragmentManager.findFragmentByTag("Error") as? DialogFragment)?.dialog?.isShowing == true }
        assertTrue(shown(content) is SocialPostFragment)

        // leaving with text asks first; discarding closes the screen
        content.onBackPressedDispatcher.onBackPressed()
        // Leaving with text asks first; confirming its dialog discards the draft.
        confirm(compose, "SocialPostFragment")
        waitUntil { shown(content) is SocialListFragment }
    }

    /**
     * Goes through the workspace picker, login and fast-login prompt, each next screen started
     * from the Intent the previous one launched.
     */
    private fun logIn(): ContentActivity {
        val launcher = user.start(ThemeLoadingActivity::class.java)
        user.pickWorkspace(launcher, "demo")
        val login = user.start(LoginActivity::class.java, user.nextActivity(launcher))
        user.logIn(login, "anna", "demo1234")
        user.declineFastLogin(login)
        val content = user.start(ContentActivity::class.java, user.nextActivity(login))
        // The content screen's menu list is fetched once before the screen is returned.
        user.menuList(content)
        return content
    }

    /** The compose screen, opened from the menu of item [itemId]'s feed. */
    private fun openCompose(content: ContentActivity, itemId: Int): Fragment {
        content.startFragment(itemFeed(itemId))
        val toolbar = content.requireViewById<Toolbar>(R.id.toolbar)
        // The compose action appears in the toolbar only once the feed is shown, so both are
        // awaited before it is triggered.
        waitUntil { shown(content) is SocialListFragment && toolbar.menu.findItem(R.id.action_compose) != null }
        toolbar.menu.performIdentifierAction(R.id.action_compose, 0)
        waitUntil { shown(content) is SocialPostFragment }
        return shown(content)!!
    }

    /** The Intent the event detail builds to open an item's feed. */
    private fun itemFeed(itemId: Int) = Intent()
        .putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SOCIAL)
        .putExtra(Defines.EXTRA_LAYOUT, "default")
        .putExtra(Defines.EXTRA_ITEM_ID, itemId)

    /**
     * Whatever fragment currently fills the content container, or null.
     */
    private fun shown(content: ContentActivity): Fragment? = content.supportFragmentManager.findFragmentById(R.id.content_container)

    /**
     * Null unless a feed fragment is shown and its view exists.
     */
    private fun feedList(content: ContentActivity): RecyclerView? = (shown(content) as? SocialListFragment)?.view?.findViewById(R.id.list)

    /** The feed's row of the post with [message], scrolled into view. */
    private fun feedRow(content: ContentActivity, message: String): View {
        var row: View? = null
        waitUntil {
            val list = feedList(content) ?: return@waitUntil false
            // indexOfFirst gives -1 when the post is not loaded yet; the scroll is then skipped
            // and no holder is found, so the wait goes on.
            val index = (list.adapter as SocialAdapter).currentList.indexOfFirst { it.message == message }
            if (index >= 0) list.scrollToPosition(index)
            // Scrolling first binds a holder for the row, which findViewHolderForAdapterPosition
            // can then return.
            row = list.findViewHolderForAdapterPosition(index)?.itemView
            row != null
        }
        return row!!
    }

    /** The texts of the views [textId] in the rows of the list [listId] of [fragment]. */
    private fun rowTexts(fragment: Fragment, textId: Int, listId: Int = R.id.list): List<String> {
        val list = fragment.view?.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Only attached rows are read, and rows without a view [textId] are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }

    /**
     * requireViewById throws when the view is missing, so a wrong id fails the test at once.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun confirm(fragment: Fragment, tag: String) {
        var dialog: DialogFragment? = null
        // Looks in the fragment's child fragments, and waits until the dialog is actually showing
        // before its button is pressed.
        waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment; dialog?.dialog?.isShowing == true }
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
