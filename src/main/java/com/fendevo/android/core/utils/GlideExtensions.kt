/*
 * Wraps the Glide helper from LibraryApp in ImageView and Context extensions. loadGlide merges its
 * aliased parameters, sets view options, then calls loadString. Every call does nothing when
 * getGlideUtils returns null.
 */
package com.fendevo.android.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import com.welvodex.incrowd.android.framework.app.LibraryApp

/**
 * Loads [url] into this view. Placeholder (while loading) and fallback/error (no url or a failed
 * load) are drawable resource ids or Drawables; the flags set the view's scale type, a round
 * clip (isCircle/isCircular/isRounded), keeping the view's tint (applyTint) and bounds that follow
 * the image's aspect ratio (useAspectRatio); inLastImage keeps the current image while loading.
 */
fun ImageView.loadGlide(
    url: String? = null,
    fallback: Any? = null,
    placeholder: Any? = null,
    fallbackDrawable: Drawable? = null,
    placeholderDrawable: Drawable? = null,
    isCrossFaded: Boolean = false,
    isSaveOnDisk: Boolean = true,
    isSaveInMemory: Boolean = true,
    onStarted: () -> Unit = {},
    onFinished: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    uri: String? = null,
    avatarStr: String? = null,
    mediaHash: String? = null,
    error: Any? = null,
    fallBack: Any? = null,
    placeHolder: Any? = null,
    imageResId: Int? = null,
    errorResId: Int? = null,
    preloadedDrawable: Drawable? = null,
    errorDrawable: Drawable? = null,
    crossFade: Boolean = false,
    fitCenter: Boolean = false,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    isCircle: Boolean = false,
    isCircular: Boolean = false,
    isRounded: Boolean = false,
    inLastImage: Boolean = false,
    applyTint: Boolean = false,
    useAspectRatio: Boolean = false,
    onErrorSuccess: (() -> Unit)? = null,
    onErrorFailure: (() -> Unit)? = null,
    ) {
    // First non-null wins in this order, so fallback = an id plus errorDrawable = a Drawable keeps
    // only the id.
    val fallbackAny = fallback ?: error ?: fallBack ?: errorResId ?: errorDrawable ?: fallbackDrawable
    // drawable is the image now shown, used only with inLastImage and no other placeholder.
    val placeholderAny = placeholder ?: placeHolder ?: imageResId ?: preloadedDrawable ?: placeholderDrawable
        ?: drawable.takeIf { inLastImage }
    when {
        // Only the first true flag applies, so fitCenter with centerCrop gives FIT_CENTER; with
        // none set the scale type stays.
        fitCenter -> scaleType = ImageView.ScaleType.FIT_CENTER
        centerCrop -> scaleType = ImageView.ScaleType.CENTER_CROP
        centerInside -> scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    // All three flags clip to the same oval from the view's current size, a circle only when the
    // view is square.
    if (isCircle || isCircular || isRounded) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
        clipToOutline = true
    }
    // Clearing the tint lets the loaded image keep its own colours.
    if (!applyTint) {
        imageTintList = null
    }
    if (useAspectRatio) {
        adjustViewBounds = true
    }
    // The url is the first non-null of url, uri, avatarStr and mediaHash; fallback and placeholder
    // are split by type, an Int filling the id argument and a Drawable the drawable one.
    LibraryApp.getGlideUtils()?.loadString(
        url ?: uri ?: avatarStr ?: mediaHash,
        this, fallbackAny as? Int, placeholderAny as? Int, fallbackAny as? Drawable, placeholderAny as? Drawable,
        isCrossFaded || crossFade, isSaveOnDisk, isSaveInMemory, onStarted, onFinished ?: onErrorFailure,
        onFailed ?: onErrorSuccess)
}

fun Context.loadBitmap(url: String?, onLoaded: (Bitmap) -> Unit) {
    LibraryApp.getGlideUtils()?.loadBitmap(url, this, onLoaded)
}

fun ImageView.clearGlide() {
    LibraryApp.getGlideUtils()?.cleanView(this)
}
