/*
 * Applies theme colors, fonts and styles loaded from a local data source to Android views.
 * prepareValues fills four companion-level lists, and every lookup and styleView overload reads
 * those lists, so the lists must be filled before styling has any effect. styleContainerViews
 * walks a view tree, collects each view whose tag is a non-empty string, and sends it to the
 * styleView overload for its runtime type, using the tag as a Style id. Each overload applies only
 * the style fields whose hex strings are non-empty, through the exceptEmpty helper.
 */
package com.fendevo.android.core.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.fendevo.android.core.R
import com.fendevo.android.core.data.styling.local.StylingLocalDataSource
import com.fendevo.android.core.database.models.styling.Style
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
class DynamicStyler(private val local: StylingLocalDataSource, private val isSingleApp: Boolean) {
    /**
     * These lists live in the companion, so all DynamicStyler instances share them: prepareValues
     * on any instance replaces what every other instance reads.
     */
    companion object {
        private const val TAG = "DynamicStyler"

        private val dynamicColors = mutableListOf<ColorParsed>()
        private val dynamicColorArrays = mutableListOf<ColorArrayParsed>()
        private val dynamicStyles = mutableListOf<Style>()
        private val dynamicFonts = mutableListOf<FontParsed>()
    }

    /**
     * Each list is cleared and then refilled, so a lookup between those two steps finds nothing.
     * Colors with an empty hex are dropped. If a hex is malformed, Color.parseColor throws,
     * dynamicColors stays empty, and the later lists keep their previous contents.
     */
    suspend fun prepareValues() {
        dynamicColors.clear()
        dynamicColors.addAll(
            local.loadColors().filter { it.hex.isNotEmpty() }
                .map {
                    ColorParsed(
                        it.id,
                        it.hex,
                        color = getColor(it.hex)
                    )
                })

        dynamicStyles.clear()
        dynamicStyles.addAll(local.loadStyles())

        dynamicFonts.clear()
        dynamicFonts.addAll(local.loadFonts().map {
            // Each font file is looked up by its filename under the unzipped themekit Fonts folder
            // in the app's files directory.
            val folder =
                File(LibraryApp.getCurrent().filesDir, "unzipped/themekit/Fonts")
            val file = File(folder, it.filename)
            FontParsed(it.id, Typeface.createFromFile(file))
        })

        dynamicColorArrays.clear()
        // Each color array keeps its comma-separated hex string unparsed; it is parsed on every
        // read of colors.
        dynamicColorArrays.addAll(local.loadColorArrays()
            .map {
                ColorArrayParsed(it.id, it.hexColors)
            }
        )
    }

    /**
     * Returns null when no loaded color has this id, so callers must supply their own default.
     */
    fun getStyledColor(colorTag: String): Int? {
        return dynamicColors.find { it.id == colorTag }?.color
    }

    fun getStyledColorValue(colorTag: String): String? {
        return dynamicColors.find { it.id == colorTag }?.value
    }

    /**
     * Does nothing unless isSingleApp is set. Button and EditText extend TextView, so they must be
     * tested before the TextView branch, or they would fall into the plainer overload.
     * RecyclerView gets the default isForceStyle of false here, so that overload returns without
     * changes. ImageView and any other type go to the View overload, which sets only the
     * background.
     */
    fun styleContainerViews(container: View) {
        if (!isSingleApp) {
            return
        }
        for (tagged in getViewsWithTag(container)) {
            when (tagged.view) {
                is RecyclerView -> styleView(tagged.view, tagged.tag)
                is SwitchCompat -> styleView(tagged.view, tagged.tag)
                is TextInputLayout -> styleView(tagged.view, tagged.tag)
                is ProgressBar -> styleView(tagged.view, tagged.tag)
                is Toolbar -> styleView(tagged.view, tagged.tag)
                is Button -> styleView(tagged.view, tagged.tag)
                is EditText -> styleView(tagged.view, tagged.tag)
                is TextView -> styleView(tagged.view, tagged.tag)
                else -> styleView(tagged.view, tagged.tag)
            }
        }
    }

    /**
     * An empty textHex resets the text to black instead of leaving it unchanged. An empty linkHex
     * keeps the current link color. A fontSize of zero or less keeps the current size. The font
     * falls back to "Font.Regular" when the style's fontName is not loaded.
     */
    fun styleView(view: TextView, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        getFont(style)?.typeface?.let { view.typeface = it }
        style.textHex.exceptEmpty({
            view.setTextColor(getColor("#000000"))
        }) {
            view.setTextColor(getColor(it))
        }
        style.linkHex.exceptEmpty {
            view.setLinkTextColor(getColor(it))
        }
        if (style.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
        }
    }

    /**
     * Unlike the TextView overload, an empty textHex leaves the text color alone. A background hex
     * swaps in the rounded button drawable and then tints it, so the shape comes from the resource
     * and the color from the style.
     */
    private fun styleView(view: Button, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        getFont(style)?.typeface?.let { view.typeface = it }
        style.textHex.exceptEmpty {
            view.setTextColor(getColor(it))
        }
        style.linkHex.exceptEmpty {
            view.setLinkTextColor(getColor(it))
        }
        style.backgroundHex.exceptEmpty {
            view.setBackgroundResource(R.drawable.button_bg_rounded)
            view.backgroundTintList = getColorStateList(it)
        }
        if (style.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
        }
    }

    /**
     * The title child is found by matching its text to view.title, and only the first match gets
     * the font. The background is a flat color rather than a tint.
     */
    fun styleView(view: Toolbar, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        getFont(style)?.typeface?.let { typeface ->
            // Only the title view gets the font
            for (child in view.children) {
                if (child is TextView) {
                    if (child.text == view.title) {
                        child.typeface = typeface
                        break
                    }
                }
            }
        }
        style.backgroundHex.exceptEmpty {
            view.setBackgroundColor(getColor(it))

        }
    }

    /**
     * Returns early unless isForceStyle is true and the layout manager is linear. The backwards
     * scan ends on the lowest-index DividerItemDecorator. A new divider is built only when none
     * exists and separatorHex is non-empty, and it is added only when the view has no decorations
     * at all. This means an existing divider is never added a second time. If the divider drawable
     * is missing, return@exceptEmpty skips building one.
     */
    fun styleView(view: RecyclerView, styleTag: String, isForceStyle: Boolean = false) {
        if (!isForceStyle) {
            return
        }
        val style = getStyle(styleTag) ?: return
        val lm = view.layoutManager
        if (lm !is LinearLayoutManager) {
            return
        }
        var divider: DividerItemDecorator? = null
        for (i in view.itemDecorationCount - 1 downTo 0) {
            val decorator = view.getItemDecorationAt(i)
            if (decorator is DividerItemDecorator) {
                divider = decorator
            }
        }
        style.separatorHex.exceptEmpty {
            if (divider == null) {
                val drawable =
                    ContextCompat.getDrawable(view.context, R.drawable.list_divider)
                        ?: return@exceptEmpty
                drawable.setTintList(getColorStateList(it))
                divider = DividerItemDecorator(
                    drawable
                )
            }
        }
        if (divider != null && view.itemDecorationCount <= 0) {
            view.addItemDecoration(divider!!)
        }
    }

    /**
     * Tints the drawable in place with the style's tintHex. Nothing changes when the tag or
     * tintHex is empty.
     */
    fun tintDrawable(drawable: Drawable, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        style.tintHex.exceptEmpty {
            drawable.setTintList(getColorStateList(it))
        }
    }

    /**
     * The index wraps: with three colors, mainIndex 4 uses colors[1]. The array needs at least one
     * color because its size is the divisor, and the hex string is re-parsed on every call.
     */
    fun styleView(view: ImageView, arrayTag: String, mainIndex: Int) {
        if (arrayTag.isEmpty()) {
            return
        }
        val colorArray = dynamicColorArrays.find { it.id == arrayTag } ?: return
        val colors = colorArray.colors
        view.setColorFilter(
            colors[mainIndex % colors.size],
            PorterDuff.Mode.SRC_ATOP
        )
    }

    fun styleView(view: TextView, arrayTag: String, mainIndex: Int) {
        if (arrayTag.isEmpty()) {
            return
        }
        val colorArray = dynamicColorArrays.find { it.id == arrayTag } ?: return
        val colors = colorArray.colors
        view.setTextColor(colors[mainIndex % colors.size])
    }

    /**
     * Sets the window's status bar to the style's backgroundHex.
     */
    fun styleStatusBar(window: Window, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        style.backgroundHex.exceptEmpty {
            window.statusBarColor = getColor(it)
        }
    }

    /**
     * A ColorStateList uses the first state set that matches, so checked items get Color.Primary
     * and all others get gray. Icons and labels share the same list, and nothing changes if
     * Color.Primary is not loaded.
     */
    fun styleBottomBar(view: BottomNavigationView) {
        getStyledColor("Color.Primary")?.let {
            val iconStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            val iconColors = intArrayOf(it, getColor("#AAAAAA"))

            view.itemIconTintList = ColorStateList(iconStates, iconColors)
            view.itemTextColor = ColorStateList(iconStates, iconColors)
        }
    }

    /**
     * Falls back to "Font.Regular" for an unknown tag. Returns null only when that font is also
     * missing.
     */
    fun font(fontTag: String): FontParsed? {
        return dynamicFonts.find { it.id == fontTag } ?: dynamicFonts.find { it.id == "Font.Regular" }
    }

    /**
     * An empty tag returns null, which makes every styler exit before touching the view.
     */
    private fun getStyle(styleTag: String): Style? {
        if (styleTag.isEmpty()) {
            return null
        }
        return dynamicStyles.find { it.id == styleTag }
    }

    private fun getFont(style: Style): FontParsed? {
        return dynamicFonts.find { it.id == style.fontName }
            ?: dynamicFonts.find { it.id == "Font.Regular" }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
     * IllegalArgumentException for unparseable input.
     */
    private fun getColor(hex: String): Int {
        return Color.parseColor(hex)
    }

    private fun getColorStateList(hex: String): ColorStateList {
        return ColorStateList.valueOf(getColor(hex))
    }

    /**
     * Any exception from parsing the hex or tinting a missing drawable is swallowed, so the bar
     * keeps its old tint.
     */
    private fun styleView(view: ProgressBar, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        style.tintHex.exceptEmpty {
            try {
                val color = getColor(it)
                DrawableCompat.setTint(view.indeterminateDrawable, color)
                DrawableCompat.setTint(view.progressDrawable, color)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fallback for views with no specific overload: only backgroundHex is applied.
     */
    private fun styleView(view: View, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        style.backgroundHex.exceptEmpty {
            view.setBackgroundColor(getColor(it))
        }
    }

    /**
     * For a 7-character hex such as "#336699", the hint becomes "#99336699": the same color with
     * 0x99 alpha. Other lengths, such as a hex that already has alpha, use a fixed gray hint. An
     * empty textHex sets black text and leaves the hint unchanged.
     */
    private fun styleView(view: EditText, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        getFont(style)?.typeface?.let { view.typeface = it }
        style.textHex.exceptEmpty({
            view.setTextColor(Color.BLACK)
        }) {
            view.setTextColor(getColor(it))
            if (it.length == 7) {
                val color = it.replace("#", "")
                view.setHintTextColor(getColor("#99$color"))
            } else {
                view.setHintTextColor(getColor("#aaaaaa"))
            }
        }
        style.linkHex.exceptEmpty {
            view.setLinkTextColor(getColor(it))
        }
        if (style.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
        }
    }

    /**
     * The text color prefers textHex, then tintHex, then black. The typeface is set on the layout,
     * not on the inner EditText. When Color.Secondary is loaded, it colors the underline and hint
     * while focused, with light gray otherwise.
     */
    private fun styleView(view: TextInputLayout, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        val editText = view.editText ?: return
        getFont(style)?.typeface?.let { view.typeface = it }

        editText.setTextColor(
            when {
                style.textHex.isNotEmpty() -> getColor(style.textHex)
                style.tintHex.isNotEmpty() -> getColor(style.tintHex)
                else -> Color.BLACK
            }
        )

        style.linkHex.exceptEmpty {
            editText.setLinkTextColor(getColor(it))
        }

        if (style.fontSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
        }
        try {
            getStyledColor("Color.Secondary")?.let {
                val colors = intArrayOf(it, Color.LTGRAY)

                val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                )

                val colorList = ColorStateList(states, colors)

                editText.backgroundTintList = colorList
                view.defaultHintTextColor = colorList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The thumb uses the tint when checked and gray when unchecked. The checked track prefers
     * Color.Secondary.Light and falls back to the same tint.
     */
    private fun styleView(view: SwitchCompat, styleTag: String) {
        val style = getStyle(styleTag) ?: return
        style.tintHex.exceptEmpty {
            val color = getColor(it)

            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            val colors = intArrayOf(color, getColor("#808080"))

            val thumbColorList = ColorStateList(states, colors)

            val trackStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            val trackCheckedColor = getStyledColor("Color.Secondary.Light") ?: color
            val trackColors = intArrayOf(trackCheckedColor, getColor("#aaaaaa"))

            val trackColorList = ColorStateList(trackStates, trackColors)

            try {
                view.thumbTintList = thumbColorList
                view.trackTintList = trackColorList
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A view that is not a ViewGroup yields an empty list. Its own tag is picked up by the
     * parent's loop instead.
     */
    private fun getViewsWithTag(layout: View): List<TaggedView> {
        return when (layout) {
            is ViewGroup -> {
                getViewsForViewGroup(layout)
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * When a child's subtree returns results, those results already include the child's own tag,
     * because the recursion appends it. The direct tag check therefore runs only for leaves and
     * untagged-subtree groups, so each tagged view is listed once. Descendants come before their
     * parent, so a parent is styled last.
     */
    private fun getViewsForViewGroup(layout: ViewGroup): List<TaggedView> {
        val list = mutableListOf<TaggedView>()
        layout.children.forEach {
            val tagged = getViewsWithTag(it)
            if (tagged.isNotEmpty()) {
                list.addAll(tagged)
            } else {
                val tag = it.tag?.toString()
                if (!tag.isNullOrEmpty()) {
                    list.add(TaggedView(tag, it))
                }
            }
        }
        layout.tag?.toString()?.let {
            if (it.isNotEmpty()) {
                list.add(TaggedView(it, layout))
            }
        }
        return list
    }

    /**
     * The optional other block runs only for an empty string. Without it, an empty value leaves
     * the view untouched.
     */
    private fun String.exceptEmpty(other: (() -> Unit)? = null, unit: (value: String) -> Unit) {
        if (isNotEmpty()) {
            unit(this)
        } else {
            other?.invoke()
        }
    }

    inner class ColorParsed(val id: String, val value: String, val color: Int)

    inner class FontParsed(val id: String, val typeface: Typeface)

    inner class TaggedView(val tag: String, val view: View)

    /**
     * The hex string is split on commas and empty pieces are dropped, so "#FF0000,,#00FF00," gives
     * two colors. The getColor call is why this class is inner.
     */
    inner class ColorArrayParsed(val id: String, private val hexColors: String) {
        val colors: List<Int> get() {
            return hexColors.split(",").filter { it.isNotEmpty() }
                .map { getColor(it) }
        }
    }
}
