/*
 * Drives a loading overlay reached through ViewLceBinding: a container holding a progress
 * indicator and a text view. Callers set the text and toggle progress and text separately, while
 * show() fades or switches the whole container in or out.
 */
package com.welvodex.incrowd.android.framework.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import com.fendevo.android.core.databinding.ViewLceBinding

class LoadingUiHelper(private val binding: ViewLceBinding) {

    fun setLoadingText(@StringRes stringId: Int) {
        binding.lceText.setText(stringId)
    }

    fun setLoadingText(text: String) {
        binding.lceText.setText(text)
    }

    fun showProgress(visible: Boolean) {
        // INVISIBLE keeps the progress view's layout space, whereas the text below uses GONE and
        // collapses.
        binding.lceProgress.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun showLoadingText(visible: Boolean) {
        binding.lceText.visibility = if (visible) VISIBLE else GONE
    }

    fun show(show: Boolean, animated: Boolean) {
        if (animated) {
            // The container is made visible before fading so the alpha change can be seen. Its
            // final visibility is set in onAnimationEnd, and hiding ends as GONE.
            binding.lceContainer.visibility = VISIBLE
            binding.lceContainer.animate()
                .alpha(
                    if (show) {
                        1F
                    } else {
                        0F
                    }
                )
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.lceContainer.visibility = if (show) {
                            VISIBLE
                        } else {
                            GONE
                        }
                    }
                })
        } else {
            binding.lceContainer.visibility = if (show) {
                VISIBLE
            } else {
                GONE
            }
            // Alpha is set on this path too, so a later animated call starts from an alpha that
            // matches the visibility.
            binding.lceContainer.alpha = if (show) {
                1F
            } else {
                0F
            }
        }
    }

}
