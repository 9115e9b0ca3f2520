/*
 * Shows a submenu screen whose list comes from a view model keyed by the menu row in the fragment
 * arguments. The rows are shown in the recycler as a vertical list, or as a grid when layoutExtra
 * is "grid". onViewCreated runs showHeader, then setupView, then observeValues. The header shows a
 * title, a thumbnail and a banner image with parallax, and it is hidden entirely in grid layout.
 * Tapping a row puts its type, layout, the row itself and its id into an Intent for startFragment.
 */
package com.fendevo.android.core.ui.fragment.submenu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentMenuListBinding
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.utils.GridSpacingItemDecoration
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : ContentFragment(R.layout.fragment_menu_list) {

  private val binding by viewBinding(FragmentMenuListBinding::bind)

  private val viewModel by viewModel<SubMenuViewModel> {
    // The view model is created on first access with the row's id, or with MenuId.UNKNOWN when the
    // arguments yield no row.
    parametersOf(menu?.id ?: MenuId.UNKNOWN)
  }

  /**
   * Recomputed from the arguments on every access rather than cached.
   */
  private val menu: MenuRow?
    get() = arguments.getMenuSerializable().getMenuRow()

  /**
   * Lazy, so layoutExtra is read only when the adapter is first used in setupView.
   */
  private val adapter by lazy {
    MenuAdapter(layoutExtra, ::onListItemClick)
  }

  override val isToolbarHideEnabled: Boolean
    get() = true

  /**
   * Uses titleLong, falls back to title, then to home_title when both are null or empty; for
   * example, titleLong "" and title "News" gives "News".
   */
  override fun getTitle() =
    if (menu?.titleLong.isNullOrEmpty()) {
      menu?.title.orEmpty()
    } else {
      menu?.titleLong.orEmpty()
    }.run {
      if (isEmpty()) getString(R.string.home_title) else this
    }

  override fun onBackPressed(): Boolean =
    if (activity != null && requireActivity().supportFragmentManager.backStackEntryCount == 1) {
      activity?.finish()
      true
    } else super.onBackPressed()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    showHeader()
    setupView()
    observeValues()
  }

  private fun observeValues() {
    viewModel.incrowdError.observe(viewLifecycleOwner) { hostActivity.onError(it) }
    viewModel.menus.observe(viewLifecycleOwner) {
      adapter.submitList(it)
    }
  }

  private fun setupView() {
    val numGridColumns = resources.getInteger(R.integer.Platform_Grid_ColumnCount)
    // Any layoutExtra other than "grid", null included, gives a vertical list; GridLayoutManager
    // extends LinearLayoutManager, so both fit the declared type.
    val layoutManager: LinearLayoutManager = if (layoutExtra != "grid") {
      LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    } else {
      GridLayoutManager(context, numGridColumns, RecyclerView.VERTICAL, false)
    }

    binding.recycler.layoutManager = layoutManager
    // Spacing is added only for the grid and uses the same column count as the layout manager.
    if (layoutManager is GridLayoutManager) {
      binding.recycler.addItemDecoration(
        GridSpacingItemDecoration(
          numGridColumns,
          resources.getDimension(R.dimen.Size_GridMargin).toInt()
        )
      )
    }

    // styling
    LibraryApp.styler.styleView(binding.recycler, "List", true)

    binding.recycler.adapter = adapter
  }

  private fun showHeader() {
    // Grid layout drops the whole header and resets the content offset, so the list starts at the
    // top.
    if (layoutExtra == "grid") {
      binding.menuHeaderContainer.visibility = View.GONE
      binding.menuContentContainer.translationY = 0F
      binding.menuHeaderImage.visibility = View.GONE
      return
    }

    val submenuHeader = menu?.getGraphic("submenu_header")
    // The "grid" graphic takes priority over "thumbnail" for the header thumbnail.
    val thumbnail = menu?.getGraphic("grid") ?: menu?.getGraphic("thumbnail")

    binding.menuHeaderTitle.text = if (menu?.titleLong.isNullOrEmpty()) {
      menu?.title
    } else {
      menu?.titleLong
    }

    if (thumbnail != null) {
      binding.menuHeaderThumbnail.loadGlide(
        thumbnail.uri,
        imageResId = R.drawable.grid_placeholder,
        errorResId = R.drawable.grid_placeholder,
        centerCrop = true,
        crossFade = true
      )
    } else {
      binding.menuHeaderThumbnail.visibility = View.GONE
    }

    if (submenuHeader != null) {
      binding.menuHeaderImage.loadGlide(
        uri = submenuHeader.uri,
        imageResId = R.drawable.submenu_header_placeholder,
        errorResId = R.drawable.submenu_header_placeholder,
        centerCrop = true,
        crossFade = true
      )
      // parallax: move the header image at half the scroll speed while it is visible
      binding.menuHeaderImage.viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          try {
            // Removed on the first layout pass so the scroll listener is installed once, after the
            // image height is known.
            binding.menuHeaderImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val basisHeight = binding.menuHeaderImage.height
            binding.menuScrollContainer.setOnScrollChangeListener(
              View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY < basisHeight) {
                  binding.menuHeaderImage.translationY = scrollY / 2f
                }
              }
            )
          } catch (e: Exception) {
          }
        }
      })
    } else {
      // Without a banner, the content is not offset and the image space is hidden.
      binding.menuContentContainer.translationY = 0F
      binding.menuHeaderImage.visibility = View.GONE
    }
  }

  internal fun onListItemClick(entity: MenuRow) {
    startFragment(
      Intent().run {
        putExtra(Defines.EXTRA_TYPE, entity.type)
        putExtra(Defines.EXTRA_LAYOUT, entity.layout)
        putExtra(Defines.EXTRA_MENU, entity)
        putExtra(Defines.EXTRA_MENU_ID, entity.id.value)
      }
    )
  }
}
