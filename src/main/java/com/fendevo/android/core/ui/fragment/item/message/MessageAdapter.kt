/*
 * Shows message rows in one of two styles fixed at construction. One style is regular list cells,
 * where the top message may instead get a large feature cell. The other is compact bar cells. It
 * builds on LoadMoreAdapter, and rows for which isLoadingMoreRow is true are excluded from clicks
 * and from the big-cell choice. Holders report clicks as positions, which are turned into rows
 * before onItemClick is called. When a new list starts with a different first row, onScrollToTop
 * is invoked.
 */
package com.fendevo.android.core.ui.fragment.item.message

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellMessageBarBinding
import com.fendevo.android.core.databinding.CellMessageBigBinding
import com.fendevo.android.core.databinding.CellMessageBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

import kotlin.math.min

internal class MessageAdapter(
    private val type: HolderType,
    private val orientation: Int,
    private val onItemClick: (MessageRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<MessageRow>(DiffCallback) {

    /**
     * MessageBarHolder ignores the view type entirely, so it never produces big cells.
     */
    enum class HolderType {
        MessageHolder,
        MessageBarHolder
    }

    /**
     * This is the one click callback handed to every holder. It receives a position and skips the
     * loading row, so getItem is only called for real messages.
     */
    private val onClicked: (Int) -> Unit = { position ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<MessageRow>,
        currentList: MutableList<MessageRow>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // First rows are compared with MessageRow equality. If either list is empty, as on the
        // first submission, the callback never fires. Example: a message inserted at the top
        // changes the first row and triggers the callback, while an appended page leaves the first
        // row unchanged.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first() != currentList.first()) {
            onScrollToTop()
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MessageRow> {

        return when (type) {
            HolderType.MessageHolder -> {
                // TYPE_OTHER is the regular list cell, anything else gets the big cell
                if (viewType == TYPE_OTHER) {
                    MessageViewHolder(
                        CellMessageBinding.inflate(parent.inflater, parent, false), onClicked
                    )
                } else {
                    MessageBigViewHolder(
                        CellMessageBigBinding.inflate(parent.inflater, parent, false),
                        onClicked
                    )
                }
            }
            HolderType.MessageBarHolder -> {
                MessageBarViewHolder(
                    CellMessageBarBinding.inflate(parent.inflater, parent, false),
                    onClicked
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first item with a feature image is shown as big cell, except in landscape
        return if (position == 0
            && !isLoadingMoreRow(position)
            && getItem(position).featureHash.length > 0
            && orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            // TYPE_BIG selects MessageBigViewHolder in createItemViewHolder. Only the top row can get it,
            // and only if it is a message (not the loading row of an empty list) with a
            // featureHash and the screen is not in landscape.
            TYPE_BIG
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Every holder built by createItemViewHolder is a BaseViewHolder<MessageRow>, which this
     * unchecked cast relies on.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: MessageRow) {
        (holder as BaseViewHolder<MessageRow>).bind(item)
    }

    private inner class MessageViewHolder(
        private val viewBinding: CellMessageBinding,
        onClickAction: (Int) -> Unit
    ) : BaseViewHolder<MessageRow>(viewBinding, onClickAction) {

        override fun bind(item: MessageRow) {
            viewBinding.title.text = item.title
            viewBinding.subtitle.text =
                DateTimeUtils.formattedFuzzyDate(item.published, itemView.context)
            viewBinding.pushIcon.visibility = if (item.wasPush) View.VISIBLE else View.GONE
            // The pin uses INVISIBLE, so it keeps its layout space when hidden. The push icon uses
            // GONE and is removed from the layout.
            viewBinding.pin.visibility = if (item.isPinned) View.VISIBLE else View.INVISIBLE

            // Read state chooses both the text styles and the tint key. The icons are tinted only
            // if the styler resolves that key; otherwise their tints are left unchanged.
            val textColor: String
            if (item.flagRead) {
                LibraryApp.styler.styleView(viewBinding.title, "Text.Message_Cell.Title_Read")
                LibraryApp.styler.styleView(viewBinding.subtitle, "Text.Message_Cell.Subtitle_Read")
                textColor = "Color.Text.Secondary_Read"
            } else {
                LibraryApp.styler.styleView(viewBinding.title, "Text.Message_Cell.Title_Unread")
                LibraryApp.styler.styleView(viewBinding.subtitle, "Text.Message_Cell.Subtitle_Unread")
                textColor = "Color.Text.Secondary"
            }

            LibraryApp.styler.getStyledColor(textColor)?.let { color ->
                val colorStateList = ColorStateList.valueOf(color)
                viewBinding.pushIcon.imageTintList = colorStateList
                viewBinding.pin.imageTintList = colorStateList
            }

            viewBinding.thumbnail.loadGlide(
                item.thumbnailHash,
                R.drawable.tinted_placeholder_list_message,
                R.drawable.tinted_placeholder_list_message
            )
        }
    }

    private inner class MessageBigViewHolder(
        private val viewBinding: CellMessageBigBinding,
        onClickAction: (Int) -> Unit
    ) : BaseViewHolder<MessageRow>(viewBinding, onClickAction) {

        override fun bind(item: MessageRow) {
            // Height is recomputed on every bind from the current display metrics.
            setCalculatedHeight()
            viewBinding.title.text = item.title
            viewBinding.date.text =
                DateTimeUtils.formattedFuzzyDate(item.published, itemView.context)
            viewBinding.pin.visibility = if (item.isPinned) View.VISIBLE else View.INVISIBLE

            if (item.flagRead) {
                LibraryApp.styler.styleView(viewBinding.title, "Text.Message_Cell.Title_Big_Read")
                LibraryApp.styler.styleView(viewBinding.date, "Text.Message_Cell.Subtitle_Big_Read")
            } else {
                LibraryApp.styler.styleView(viewBinding.title, "Text.Message_Cell.Title_Big_Unread")
                LibraryApp.styler.styleView(viewBinding.date, "Text.Message_Cell.Subtitle_Big_Unread")
            }

            viewBinding.thumbnail.loadGlide(item.featureHash, centerCrop = true)
        }

        /**
         * The image height is the smaller of two values: 75% of the screen width minus twice
         * Size_Large, or 40% of the screen height minus 81 dp. The shadow is 60% of that height.
         * Example: a 1080x2400 screen at density 2.625 with Size_Large of 42 px gives maxWidth
         * (1080 - 84) * 0.75 = 747. It gives marginTop 212.625 and maxHeight (2400 - 212.625) *
         * 0.4 = 874.95. So the image is 747 px and the shadow 448 px.
         */
        private fun setCalculatedHeight() {
            // Resources.getSystem() gives the whole display's metrics, not the size of the parent
            // view.
            val windowDimension = Resources.getSystem().displayMetrics
            val screenWidth = windowDimension.widthPixels
            val paddingVertical = 2 * (viewBinding.root.context.resources.getDimension(
                R.dimen.Size_Large
            ))
            val maxWidth = (screenWidth - paddingVertical) * 0.75f
            val marginTop = 81 * windowDimension.density
            val maxHeight = (windowDimension.heightPixels - marginTop) * 0.4f
            val imageHeight = min(maxHeight, maxWidth)
            viewBinding.thumbnail.layoutParams.height = imageHeight.toInt()
            viewBinding.shadow.layoutParams.height = (imageHeight * 0.6f).toInt()
        }
    }

    private inner class MessageBarViewHolder(
        private val viewBinding: CellMessageBarBinding,
        onClickAction: (Int) -> Unit
    ) : BaseViewHolder<MessageRow>(viewBinding, onClickAction) {

        /**
         * The pin is hidden once at creation because bind never shows it for bar cells.
         */
        init {
            viewBinding.pin.visibility = View.GONE
        }

        override fun bind(item: MessageRow) {
            // Unlike the other holders, styling here passes bindingAdapterPosition with each
            // ColorArray key and ignores the read state.
            LibraryApp.styler.styleView(
                viewBinding.background,
                "ColorArray.Message_Bar_Cell.Background",
                bindingAdapterPosition
            )
            LibraryApp.styler.styleView(
                viewBinding.title,
                "ColorArray.Message_Bar_Cell.Title",
                bindingAdapterPosition
            )
            viewBinding.title.text = item.title
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MessageRow>() {
        /**
         * Identity needs both id and menuId, so equal ids from different menus count as different
         * items. Content comparison relies on MessageRow equality.
         */
        override fun areItemsTheSame(oldItem: MessageRow, newItem: MessageRow): Boolean {
            return (oldItem.id == newItem.id && oldItem.menuId == newItem.menuId)
        }

        override fun areContentsTheSame(oldItem: MessageRow, newItem: MessageRow): Boolean {
            return oldItem == newItem
        }
    }
}
