/*
 * Draws one circle per page of a ViewPager2, dark for the current page and light for the rest,
 * centred in the view. attachToPager copies the page count and position, then registers a callback
 * that refreshes both on every page change. onMeasure and onDraw use the same width formula.
 */
package com.fendevo.android.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of the attached ViewPager2, the current page's dot highlighted.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes come from getInPx, so at density 3 dots are 24 px wide and 18 px apart.
     */
    private val dotSize = 8.getInPx()
    private val dotSpacing = 6.getInPx()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selected = 0

    fun attachToPager(pager: ViewPager2) {
        // Without an adapter the count is 0 and no dots are drawn.
        count = pager.adapter?.itemCount ?: 0
        selected = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The count is re-read on each page change, but only invalidate follows, so the
                // measured width stays as computed at attach time.
                count = pager.adapter?.itemCount ?: 0
                selected = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 3 pages at density 3 give 3·24 + 2·18 = 108 px plus padding, and coerceAtLeast
        // keeps 0 pages at 0 instead of −18.
        val width = count * dotSize + (count - 1).coerceAtLeast(0) * dotSpacing
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = count * dotSize + (count - 1).coerceAtLeast(0) * dotSpacing
        // Centres the row of dots and adds half a dot, because drawCircle takes the circle's
        // centre.
        val startX = (this.width - width) / 2f + dotSize / 2f
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(startX + i * (dotSize + dotSpacing), y, dotSize / 2f, paint)
        }
    }
}
