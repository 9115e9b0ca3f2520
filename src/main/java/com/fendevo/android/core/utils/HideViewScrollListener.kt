package com.fendevo.android.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides [hideView] up out of sight while the list scrolls down and back while it scrolls up;
 * [listView], placed [offset] px below the top, follows it.
 */
class HideViewScrollListener(
    private val hideView: View,
    private val listView: View,
    private val offset: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val translation = (hideView.translationY - dy).coerceIn(-offset.toFloat(), 0f)
        if (translation == hideView.translationY) return
        hideView.translationY = translation
        (listView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = offset + translation.toInt()
            listView.layoutParams = it
        }
    }
}
