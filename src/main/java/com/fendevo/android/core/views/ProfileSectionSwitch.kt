/*
 * A profile row like ProfileSection but with a toggle switch in place of the arrow. Title and
 * subtitle are read from and written to their labels, with a blank value hiding the label, and the
 * icon is shown unless the XML hides it. The switch itself is exposed, so callers set its state
 * and listen for changes on it directly.
 */
package com.fendevo.android.core.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible

import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellProfileSectionSwitchBinding

class ProfileSectionSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the binding exists when init adds its root and reads attributes.
     */
    private val binding = CellProfileSectionSwitchBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        initAttrs(attrs)
    }

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    var subtitle: String
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    fun setImage(src: Drawable?) {
        binding.icon.setImageDrawable(src)
    }

    var isImageVisible: Boolean
        get() = binding.icon.isVisible
        set(value) {
            binding.icon.isVisible = value
        }

    /**
     * Returns the live switch view; its checked state is not mirrored in any property of this
     * class.
     */
    val switch: SwitchCompat get() = binding.notificationToggle

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attributes the labels, icon and switch keep the defaults of the inflated layout.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileSectionSwitch)
        try {
            title = typedArray.getString(R.styleable.ProfileSectionSwitch_pss_title).orEmpty()
            subtitle = typedArray.getString(R.styleable.ProfileSectionSwitch_pss_subtitle).orEmpty()
            setImage(typedArray.getDrawable(R.styleable.ProfileSectionSwitch_pss_imageSrc))
            isImageVisible = typedArray.getBoolean(R.styleable.ProfileSectionSwitch_pss_isImageVisible, true)
        } finally {
            typedArray.recycle()
        }
    }

}
