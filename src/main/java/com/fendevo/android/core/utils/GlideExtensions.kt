package com.fendevo.android.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.welvodex.incrowd.android.framework.app.LibraryApp

fun ImageView.loadGlide(
    url: String?,
    fallback: Int? = null,
    placeholder: Int? = null,
    fallbackDrawable: Drawable? = null,
    placeholderDrawable: Drawable? = null,
    isCrossFaded: Boolean = false,
    isSaveOnDisk: Boolean = true,
    isSaveInMemory: Boolean = true,
    onStarted: () -> Unit = {},
    onFinished: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    ) {
    // When getGlideUtils() returns null, the load is silently skipped and none of the callbacks
    // run.
    LibraryApp.getGlideUtils()?.loadString(
        url,
        this, fallback, placeholder, fallbackDrawable, placeholderDrawable,
        isCrossFaded, isSaveOnDisk, isSaveInMemory, onStarted, onFinished, onFailed)
}

/**
 * onLoaded is never called when getGlideUtils() returns null.
 */
fun Context.loadBitmap(url: String?, onLoaded: (Bitmap) -> Unit) {
    LibraryApp.getGlideUtils()?.loadBitmap(url, this, onLoaded)
}

/**
 * Does nothing when getGlideUtils() returns null.
 */
fun ImageView.clearGlide() {
    LibraryApp.getGlideUtils()?.cleanView(this)
}
