package com.fendevo.android.core.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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
import com.welvodex.incrowd.android.framework.Defines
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

/**
 * The social screens against the stand-in server: the community feed reached from the menus (like,
 * inline reply, likers, detail), an item's feed as an event opens it (empty, paging), and the
 * detail's delete and error paths.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        private const val COFFEE = "The new coffee machine on floor 2 works great."
    }

    private val user = AppUser()
    private val repository get() = KoinJavaComponent.get<SocialRepository>(SocialRepository::class.java)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun communityFeedLikesRepliesShowsLikersAndOpensDetail() {
        val content = logIn()
        user.openEntry(user.menuList(content), 1)
        waitUntil { content.supportActionBar?.title == "News and community" }
        user.openEntry(user.menuList(content), 1)
        val row = feedRow(content, COFFEE)
        assertEquals("Community", content.supportActionBar?.title)
        assertEquals("David Bakker", row.text(R.id.username))
        assertEquals("1 like", row.text(R.id.like_value))

        // unlike and like again: the counts the server answers
        row.requireViewById<View>(R.id.like_icon).performClick()
        waitUntil { feedRow(content, COFFEE).text(R.id.like_value) == "0 likes" }
        feedRow(content, COFFEE).requireViewById<View>(R.id.like_icon).performClick()
        waitUntil { feedRow(content, COFFEE).text(R.id.like_value) == "1 like" }

        val replies = feedRow(content, COFFEE).text(R.id.comments_value).toInt()
        feedRow(content, COFFEE).requireViewById<EditText>(R.id.edit_comment_inner).setText("Tastes fine")
        feedRow(content, COFFEE).requireViewById<View>(R.id.btn_post).performClick()
        waitUntil { feedRow(content, COFFEE).text(R.id.comments_value) == "${replies + 1}" }

        feedRow(content, COFFEE).requireViewById<View>(R.id.like_value).performClick()
        waitUntil { shown(content) is SocialLikesFragment && rowTexts(shown(content)!!, R.id.title) == listOf("Anna de Vries") }
        assertEquals("Liked by", content.supportActionBar?.title)

        content.onBackPressedDispatcher.onBackPressed()
        feedRow(content, COFFEE).requireViewById<View>(R.id.comments_container).performClick()
        waitUntil { shown(content) is SocialDetailFragment && "Tastes fine" in rowTexts(shown(content)!!, R.id.comment_text, R.id.list_replies) }
        assertEquals(COFFEE, shown(content)!!.requireView().text(R.id.comment_text))
        assertEquals("Replies", content.supportActionBar?.title)
        // opening the post marked it read on the server
        assertTrue(runBlocking { repository.loadMediaItem(SocialType.Menu, Id(16), Id(602)).isRead })
    }

    @Test
    fun itemFeedShowsEmptyThenPagesThroughPosts() {
        val content = logIn()
        content.startFragment(itemFeed(503))
        waitUntil { shown(content) is SocialListFragment && shown(content)!!.requireView().requireViewById<View>(R.id.empty_view).isShown }
        assertEquals("No posts yet.", shown(content)!!.requireView().text(R.id.empty_view))

        runBlocking { repeat(12) { repository.postSocialItem(SocialType.Item, Id(503), "Post $it", emptyList()) } }
        content.startFragment(itemFeed(503))
        lateinit var list: RecyclerView
        waitUntil { list = feedList(content) ?: return@waitUntil false; (list.adapter as SocialAdapter).currentList.size == 10 }
        // the first page: ten posts, newest first, and the loading row
        assertEquals("Post 11", (list.adapter as SocialAdapter).currentList.first().message)
        assertEquals(11, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        waitUntil { (list.adapter as SocialAdapter).currentList.size == 12 && list.adapter!!.itemCount == 12 }
        assertEquals("Post 0", (list.adapter as SocialAdapter).currentList.last().message)
    }

    @Test
    fun detailDeletesOwnPostAndShowsLoadErrors() {
        val content = logIn()
        val post = runBlocking { repository.postSocialItem(SocialType.Item, Id(504), "Mine to delete", emptyList()) }
        content.startFragment(itemFeed(504).putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL).putExtra(Defines.EXTRA_SOCIAL_ID, post.id.value))
        // once loaded, the own post offers delete
        waitUntil { (shown(content) as? SocialDetailFragment)?.requireView()?.requireViewById<View>(R.id.btn_delete)?.isShown == true }
        val detail = shown(content)!!
        assertEquals("Mine to delete", detail.requireView().text(R.id.comment_text))
        detail.requireView().requireViewById<View>(R.id.btn_delete).performClick()
        confirm(detail, "DeleteMediaDialog")
        waitUntil { shown(content) !== detail }
        assertFalse(runBlocking { repository.socialItems().first() }.any { it.id == post.id })

        // a post that is gone: the host's error dialog and the failure text
        content.startFragment(itemFeed(504).putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL).putExtra(Defines.EXTRA_SOCIAL_ID, post.id.value))
        waitUntil { content.supportFragmentManager.findFragmentByTag("Error") != null && shown(content) is SocialDetailFragment }
        waitUntil { shown(content)!!.requireView().text(R.id.lce_text) == content.getString(R.string.error_load_failed) }
        assertEquals("", shown(content)!!.requireView().text(R.id.comment_text))
    }

    private fun logIn(): ContentActivity {
        val launcher = user.start(ThemeLoadingActivity::class.java)
        user.pickWorkspace(launcher, "demo")
        val login = user.start(LoginActivity::class.java, user.nextActivity(launcher))
        user.logIn(login, "anna", "demo1234")
        user.declineFastLogin(login)
        val content = user.start(ContentActivity::class.java, user.nextActivity(login))
        user.menuList(content)
        return content
    }

    /** The Intent the event detail builds to open an item's feed. */
    private fun itemFeed(itemId: Int) = Intent()
        .putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SOCIAL)
        .putExtra(Defines.EXTRA_LAYOUT, "default")
        .putExtra(Defines.EXTRA_ITEM_ID, itemId)

    private fun shown(content: ContentActivity): Fragment? = content.supportFragmentManager.findFragmentById(R.id.content_container)

    private fun feedList(content: ContentActivity): RecyclerView? = (shown(content) as? SocialListFragment)?.view?.findViewById(R.id.list)

    /** The feed's row of the post with [message], scrolled into view. */
    private fun feedRow(content: ContentActivity, message: String): View {
        var row: View? = null
        waitUntil {
            val list = feedList(content) ?: return@waitUntil false
            val index = (list.adapter as SocialAdapter).currentList.indexOfFirst { it.message == message }
            if (index >= 0) list.scrollToPosition(index)
            row = list.findViewHolderForAdapterPosition(index)?.itemView
            row != null
        }
        return row!!
    }

    /** The texts of the views [textId] in the rows of the list [listId] of [fragment]. */
    private fun rowTexts(fragment: Fragment, textId: Int, listId: Int = R.id.list): List<String> {
        val list = fragment.view?.findViewById<RecyclerView>(listId) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun confirm(fragment: Fragment, tag: String) {
        var dialog: DialogFragment? = null
        waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment; dialog?.dialog?.isShowing == true }
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
