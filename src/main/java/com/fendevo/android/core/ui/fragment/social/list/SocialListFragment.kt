/*
 * Shows the social feed of a menu or an item and turns every adapter callback into a view model
 * call or a navigation. The view model is built from the item id and the menu id in the arguments,
 * and those arguments are copied into the detail and compose screens it opens. A "posted" fragment
 * result refreshes the feed and flags that the next list shown should scroll to the top. An
 * EndlessScrollListener drives paging through loadMore. Write and vote permissions come from
 * boolean arguments that default to true.
 */
package com.fendevo.android.core.ui.fragment.social.list

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentRecyclerBinding
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.model.SocialAttachment
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The social feed of a menu or an item: posts with likes, inline replies and likers; a post opens
 * its detail, the menu the compose screen.
 */
class SocialListFragment : ContentFragment(R.layout.fragment_recycler), SocialAdapter.SocialItemClickListener, MenuProvider {

    private val binding by viewBinding(FragmentRecyclerBinding::bind)
    private val viewModel by viewModel<SocialListViewModel> {
        // The menu row's id wins; getMenuId from the arguments is used only when there is no menu
        // row.
        parametersOf(arguments.getItemId(), arguments.getMenuSerializable().getMenuRow()?.id ?: arguments.getMenuId())
    }
    private val intentBuilder by inject<IntentBuilder>()

    /**
     * Read from the arguments on each access; missing arguments or a missing key give true.
     */
    private val isWriteEnabled get() = arguments?.getBoolean("extra_write", true) ?: true
    private val isVoteEnabled get() = arguments?.getBoolean("extra_vote", true) ?: true

    /**
     * lazy, because the fields are initialised before the arguments are attached, and the flags
     * must come from those arguments.
     */
    private val adapter by lazy { SocialAdapter(this, isWriteEnabled, isVoteEnabled) }

    /** Set by the "posted" result: the next list shown opens at its top, where the new post is. */
    private var isPosted = false

    override fun getTitle(): String = arguments.getMenuSerializable().getMenuRow()?.displayTitle ?: getString(R.string.text_social_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so a result is taken even while the view is gone; it refreshes
        // the feed and stores the flag for the next list.
        setFragmentResultListener("posted") { _, result ->
            isPosted = result.getBoolean("isPosted")
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The compose menu is added only when writing is allowed.
        if (isWriteEnabled) enableMenu(this)
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Asks for the next page near the end of the list; the view model ignores the call while a
        // load runs or when no more pages exist.
        binding.list.addOnScrollListener(EndlessScrollListener(layoutManager) { viewModel.loadMore() })
        binding.refresh.setOnRefreshListener { viewModel.refresh() }
        binding.emptyView.text = getString(R.string.text_empty_social)

        viewModel.items.observe(viewLifecycleOwner) {
            // The commit callback runs after the diff is applied, so the scroll lands on the new
            // first item; scrollToTop clears the flag, so later updates keep their position.
            adapter.submitList(it) { if (isPosted) scrollToTop() }
            binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // The footer loader follows the repository's more-available flag.
        viewModel.isMoreAvailable.observe(viewLifecycleOwner) { adapter.showLoadingMore = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = it }
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            // Every error, whatever its source, goes to notifyErrorOnPostingReply before the host
            // activity shows it and the view model acknowledges it.
            adapter.notifyErrorOnPostingReply()
            hostActivity.onError(it)
            viewModel.handledError()
        }
    }

    private fun scrollToTop() {
        isPosted = false
        // The commit callback can run after the view is gone, so binding is touched only while a
        // view exists.
        if (view != null) (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Copies all current arguments, so the detail keeps the same menu and item ids, then switches
     * the layout to the detail and adds the post id.
     */
    override fun onOpenDetail(row: SocialRow) {
        startFragment(Intent().putExtras(requireArguments())
            .putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL)
            .putExtra(Defines.EXTRA_SOCIAL_ID, row.id.value))
    }

    /**
     * The row's isLiked decides whether the call likes or unlikes.
     */
    override fun onLikeClick(row: SocialRow) = viewModel.toggleLike(row)

    /**
     * Replies are liked through the same call as posts.
     */
    override fun onReplyLikeClick(row: SocialRow) = viewModel.toggleLike(row)

    override fun onLikersClick(row: SocialRow) = startFragment(intentBuilder.openSocialLikers(row.id))

    /**
     * Both deletions ask for confirmation first.
     */
    override fun onDeleteClick(row: SocialRow) = confirmDelete { viewModel.deleteItem(row) }

    override fun onDeleteReply(row: SocialRow) = confirmDelete { viewModel.deleteReply(row) }

    /**
     * The reply is posted under the row's id.
     */
    override fun onPostReply(row: SocialRow, text: String) = viewModel.postReply(row, text)

    /**
     * A video opens through IntentBuilder. An image opens the viewer over only the post's images,
     * starting at the clicked one. Example: with [image A, video V, image B] and B clicked, images
     * is [A, B] and the start position is 1.
     */
    override fun onImageClick(list: List<SocialAttachment>, entity: SocialAttachment) {
        if (entity.mimeType == BinaryFile.MimeType.VIDEO) {
            intentBuilder.openVideoAttachment(requireContext(), entity)
            return
        }
        val images = list.filter { it.mimeType == BinaryFile.MimeType.IMAGE }.map { it.uri }
        StfalconImageViewer.Builder<String>(requireContext(), images) { view, image -> view?.loadGlide(image) }
            .withStartPosition(images.indexOf(entity.uri))
            .show()
    }

    /**
     * Only the positive button runs delete; any other button does nothing.
     */
    private fun confirmDelete(delete: () -> Unit) {
        GenericDialogFragment(
            getString(R.string.dialog_social_delete_title),
            getString(R.string.dialog_social_delete_message),
            R.string.dialog_social_delete_title,
            R.string.dialog_social_delete_negative
        ) { _, which -> if (which == DialogInterface.BUTTON_POSITIVE) delete() }.show(childFragmentManager, "DeleteMediaDialog")
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_social, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns false for any other item, so other menu providers can handle it.
        if (menuItem.itemId != R.id.action_compose) return false
        // Compose gets the same arguments, so the new post goes to the same menu or item.
        startFragment(Intent().putExtras(requireArguments()).putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_MEDIA_COMPOSE))
        return true
    }
}
