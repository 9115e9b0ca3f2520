/*
 * A profile row with an optional icon, title, subtitle and arrow, set up from XML attributes or
 * through its properties. Title and subtitle keep no state of their own: getters read the label
 * text, and setters write it and hide the label when the value is blank. When attributes are
 * given, the icon and arrow are shown unless the XML turns them off.
 */
package com.fendevo.android.core.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellProfileSectionBinding

class ProfileSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init so the binding is already inflated when init adds its root and applies
     * attributes.
     */
    private val binding = CellProfileSectionBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        initAttrs(attrs)
    }

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.apply {
                text = value
                // A blank title collapses the label with GONE, so it takes no space in the row.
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

    var isArrowVisible: Boolean
        get() = binding.arrow.isVisible
        set(value) {
            binding.arrow.isVisible = value
        }

    /**
     * image and subtitleView expose the inner views so callers can style them or load content into
     * them directly.
     */
    val image: ImageView get() = binding.icon
    val subtitleView: TextView get() = binding.subtitle

    private fun initAttrs(attrs: AttributeSet?) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileSection)
        try {
            title = typedArray.getString(R.styleable.ProfileSection_ps_title).orEmpty()
            subtitle = typedArray.getString(R.styleable.ProfileSection_ps_subtitle).orEmpty()
            setImage(typedArray.getDrawable(R.styleable.ProfileSection_ps_imageSrc))
            // Both visibility flags default to true when the attribute is absent.
            isImageVisible = typedArray.getBoolean(R.styleable.ProfileSection_ps_isImageVisible, true)
            isArrowVisible = typedArray.getBoolean(R.styleable.ProfileSection_ps_isArrowVisible, true)
        } finally {
            typedArray.recycle()
        }
    }

}
