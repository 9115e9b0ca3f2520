/*
 * Kotlin extension helpers for views: a layout inflater from a view's context, showing and hiding
 * the soft keyboard for an EditText, trimming a TextView's text to a fixed width with a coloured
 * "see more" suffix, attaching a menu provider to a fragment's view lifecycle, and drawing a
 * square bitmap of initials. Each helper stands alone and they share no state.
 */
package com.fendevo.android.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.R

val View.inflater: LayoutInflater get() = LayoutInflater.from(this.context)

fun EditText.hideKeyboard() {
    try {
        clearFocus()
        // The safe cast leaves imm null when the service is not an InputMethodManager, so the hide
        // call is skipped instead of throwing.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(this.windowToken, 0)
    }
    catch (e: Exception) {
        DLog.d("hideKeyboard", e.toString())
    }
}

/**
 * Focus is requested first because the input method shows only for a focused view; SHOW_IMPLICIT
 * marks the request as one the user did not explicitly ask for.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.ellipsizedText(textToSet: String, textEllipsizeSize: Int? = null) {

    // Width budget per line is the screen width minus four Size_Large dimensions; e.g. a 1080 px
    // screen with a 16 px dimension gives 1016 px, so the ellipsize width below is 3048 - 508 =
    // 2540 px.
    val paddingHorz = resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.Size_Large).times(4)

    // Newlines become spaces and trailing whitespace and punctuation are stripped, so "Done!\n"
    // becomes "Done".
    val cleaned = textToSet.replace("\n", " ").replace(Regex("[\\s\\p{P}]+$"), "")

    // Available width is about two and a half lines of text
    var ellipsizedText = TextUtils.ellipsize(cleaned, this.paint, (paddingHorz * 3) - (paddingHorz / 2), this.ellipsize)
    if (ellipsizedText.isEmpty()) {
        ellipsizedText = cleaned
    }

    // Plain text is used only when nothing was cut and the text is shorter than textEllipsizeSize;
    // with a null limit the test is cleaned.length < cleaned.length, which is false, so the suffix
    // path always runs.
    if ((ellipsizedText == cleaned) && (ellipsizedText.length < (textEllipsizeSize
            ?: cleaned.length))) {
        this.text = ellipsizedText
        return
    }

    this.text = try {
        // The last five characters are dropped to make room for the suffix; text shorter than five
        // characters makes subSequence throw, and the catch sets the cleaned text instead.
        SpannableStringBuilder(ellipsizedText.subSequence(0, ellipsizedText.length - 5).toString())
                .apply {
                    val colorSpan = ForegroundColorSpan(this@ellipsizedText.context.getColor(R.color.Color_Timeline_Date))
                    // spanStart is taken before append so the colour covers only the appended
                    // suffix.
                    val spanStart = length
                    val text = context.getString(R.string.ellipsis_see_more)
                    append(text)
                    setSpan(colorSpan, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
    } catch (e: Exception) {
        cleaned
    }
}

/**
 * Binding to viewLifecycleOwner at RESUMED shows the menu only while the view is resumed and
 * removes it when the view is destroyed, so this must be called once the view exists; the activity
 * must implement MenuHost or the cast throws.
 */
fun Fragment.enableMenu(provider: MenuProvider) {
    (requireActivity() as MenuHost).addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

fun ImageView.generateInitialsDrawable(
    text: String,
    bitmapSize: Int,
    bitmapColor: Int,
    textColor: Int
): Drawable {

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    textPaint.textSize = bitmapSize * 0.4f
    textPaint.color = textColor
    textPaint.textAlign = Paint.Align.RIGHT
    LibraryApp.styler.font("Font.Bold")?.let { textPaint.typeface = it.typeface }
    val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val textBounds = Rect()
    textPaint.getTextBounds(text, 0, text.length, textBounds)
    // With right alignment x is the text's right edge; e.g. size 100 and text width 30 give x =
    // 65, so the text spans 35 to 65 and sits centred, while y puts the baseline half the text
    // height below the middle.
    val x: Float = (bitmapSize + textBounds.width()) / 2f
    val y: Float = (bitmapSize + textBounds.height()) / 2f

    canvas.drawColor(bitmapColor)
    canvas.drawText(text, x, y, textPaint)

    return BitmapDrawable(resources, bitmap)
}
