package com.fendevo.android.core.ui.fragment.timeline

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellTimelineSocialBinding
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.ellipsizedText
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.loadGlide

class TimelineSocialViewHolder(
    private val viewBinding : CellTimelineSocialBinding,
    onClickAction: (Int) -> Unit
) : BaseViewHolder<TimelineRow>(viewBinding, onClickAction) {
    override fun bind(item: TimelineRow) {
        viewBinding.apply {
            timelineUsername.text = item.title
            timelineText.ellipsizedText(item.subtitle, 100)
            timelineDate.text = DateTimeUtils.formattedFuzzyDate(item.date, itemView.context)
            unreadMark.isVisible = !item.markedAsRead

            val avatarPlaceholder = userPicture.let { imageView ->
                // Initials from the first two words of the title, falling back to its first two characters
                val nameComponents = item.title
                    .split(" ")
                    .filter { it.isNotBlank() }
                // The title "Fans Zone" gives "FZ". For the one-word "Fans" the second word is
                // missing, so the title's second character is used and gives "FA". A blank title
                // gives "".
                val initials = with(arrayOf(0, 1).map { i ->
                    try { nameComponents[i].first() }
                    catch (e: Exception) {  item.title.getOrNull(i) } }
                ) {
                    "${this[0] ?: ""}${this[1] ?: ""}".uppercase()
                }
                imageView.generateInitialsDrawable(
                    initials,
                    root.resources.getDimensionPixelSize(R.dimen.Size_Profile_Image_Size),
                    ContextCompat.getColor(root.context, R.color.Color_Profile_Avatar),
                    ContextCompat.getColor(root.context, R.color.Color_Profile_Hint)
                )
            }
            // The initials drawable is both placeholder and error image, so a row with no
            // thumbnail or a failed load still shows an avatar.
            userPicture.loadGlide(
                item.thumbnailHash,
                placeholder = avatarPlaceholder,
                error = avatarPlaceholder,
                isCircle = true,
                isRounded = true
            )

            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            if(item.featureHash.isNotEmpty()) {
                featureImg.isVisible = true
                featureImg.loadGlide(item.featureHash)
            } else {
                featureImg.isVisible = false
            }

            indicatorVideo.isVisible = item.isFeatureVideo
        }
    }
}
