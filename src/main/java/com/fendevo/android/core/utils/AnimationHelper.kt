package com.fendevo.android.core.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * View animations shared by the screens.
 */
object AnimationHelper {

    /**
     * Fades [view] in ([show] true) or out, then runs [onEnd]. The view is visible at the end of a
     * fade in and gone at the end of a fade out.
     */
    @JvmStatic
    fun showFade(context: Context, view: View, show: Boolean, onEnd: (() -> Unit)? = null) {
        val animation = AnimationUtils.loadAnimation(
            context,
            if (show) android.R.anim.fade_in else android.R.anim.fade_out
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = if (show) View.VISIBLE else View.GONE
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
