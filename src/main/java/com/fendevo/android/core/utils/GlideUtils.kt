/*
 * Loads images into ImageViews and bitmaps through Glide, first rewriting scheme-prefixed sources
 * into full API urls. loadString and loadBitmap each launch a coroutine on Main in the given
 * scope, map the source on Default through getIncrowdUrl, then build the request. The private
 * extension helpers add an option only when a flag or argument asks for it. pendingLoads ties each
 * view to its unfinished launch, so a newer loadString or cleanView cancels it before Glide is
 * reached. Cache clearing acts on the Glide instance of the application context.
 */
package com.fendevo.android.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.GlideApp
import com.welvodex.incrowd.android.framework.app.GlideRequest
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.imageloader.IncrowdScheme
import java.util.WeakHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlideUtils(private val scope: CoroutineScope) {

    /**
     * Serves as both the context key and the handler; it is added to each launch in this class and
     * only logs the exception it receives at debug level.
     */
    private val ignoreHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DLog.d("GlideUtils", "Ignored error on loading - $exception")
        }
    }

    /**
     * The load of each view whose request is not made yet.
     */
    private val pendingLoads = WeakHashMap<ImageView, Job>()

    /**
     * Read from LibraryApp.getCurrent() on every access, not cached.
     */
    private val context: Context
        get() = LibraryApp.getCurrent().applicationContext

    // Size query appended to feature image urls, derived from the screen dimensions
    private val sizeFeature: String = LibraryApp.getCurrent().resources.displayMetrics.let {
        // Width is the longer screen side and height is the shorter side less 81 dp, times 0.8,
        // computed once at construction. For 1080x2400 px at density 2.75: 1080 - 222.75 = 857.25,
        // times 0.8 gives 685.8, truncated to 685, so the result is "?size=2400x685".
        val width = max(it.widthPixels, it.heightPixels)
        val height = ((min(it.widthPixels, it.heightPixels) - 81 * it.density) * 0.8).toInt()
        String.format("?size=%sx%s", width, height)
    }


    fun cleanMemory() {
        // Glide requires clearMemory to run on the main thread, so callers must be on it.
        GlideApp.get(context).clearMemory()
    }

    fun cleanDiskCache() {
        // Glide requires clearDiskCache off the main thread, hence IO; GlobalScope keeps the work
        // from being cancelled along with scope.
        GlobalScope.launch(Dispatchers.IO + ignoreHandler) {
            GlideApp.get(context).clearDiskCache()
        }
    }

    fun cleanView(imageView: ImageView) {
        // Cancels a launch still mapping its url, then clear drops any request Glide already holds
        // for the view.
        pendingLoads.remove(imageView)?.cancel()
        GlideApp.with(imageView.context).clear(imageView)
    }

    fun loadString(
        value: String?,
        imageView: ImageView,
        fallback: Int?,
        placeholder: Int?,
        fallbackDrawable: Drawable?,
        placeholderDrawable: Drawable?,
        isCrossFaded: Boolean,
        isSaveOnDisk: Boolean,
        isSaveInMemory: Boolean,
        onStarted: () -> Unit,
        onFinished: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {

        // The request and into(imageView) run on Main; only the URL mapping moves to Default. A
        // newer load or a clear of the same view cancels this one while its URL is mapped.
        pendingLoads[imageView]?.cancel()
        pendingLoads[imageView] = scope.launch(Dispatchers.Main + ignoreHandler) {
            // If this job is cancelled while on Default, withContext throws on resumption, so
            // onStarted and the request are skipped.
            val src = getIncrowdUrl(value)

            onStarted()
            // A null src is passed to Glide as a null model, which shows the fallback. The
            // resource-id helpers run before the drawable ones, and in Glide a later placeholder
            // or fallback replaces the earlier one, so a drawable wins when both are given.
            GlideApp.with(imageView.context).load(src)
                .saveOnDisk(isSaveOnDisk)
                .saveInMemory(isSaveInMemory)
                .applyTransition(isCrossFaded)
                .applyPlaceholder(placeholder)
                .applyFallback(fallback)
                .applyFallbackDrawable(fallbackDrawable)
                .applyPlaceholderDrawable(placeholderDrawable)
                .applyListener(onFinished, onFailed)
                .into(imageView)
            // Runs without suspending after into, all on Main, so no newer loadString can
            // interleave; the entry removed is always this job's own.
            pendingLoads.remove(imageView)
        }
    }

    fun loadBitmap(value: String?, context: Context, onLoaded: (bitmap: Bitmap) -> Unit) {
        // Not recorded in pendingLoads, so neither cleanView nor a later load cancels it. The
        // target has no size, so Glide decodes at original size, and onLoaded runs only on
        // success.
        scope.launch(Dispatchers.Main + ignoreHandler) {
            val src = getIncrowdUrl(value)

            GlideApp.with(context)
                .asBitmap()
                .load(src)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        onLoaded(resource)
                    }

                    // The bitmap is only handed to onLoaded; this target holds no reference, so a
                    // clear has nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    // Maps incrowd scheme urls to full API urls; other urls are returned unchanged
    private suspend fun getIncrowdUrl(src: String?): String? {
        return withContext(Dispatchers.Default) {
            // Null and empty sources both become null.
            if (src.isNullOrEmpty()) return@withContext null

            // Branches are tested in order and the first scheme that matches wins. For example, a
            // THUMBNAIL source whose cropped id is 42 becomes "attachment/42/binary".
            val value = when {
                IncrowdScheme.THUMBNAIL.belongsTo(src) -> {
                    String.format(
                        "attachment/%s/binary",
                        IncrowdScheme.THUMBNAIL.crop(src)
                    )
                }
                IncrowdScheme.FEATURE.belongsTo(src) -> {
                    String.format(
                        "attachment/%s/binary%s",
                        IncrowdScheme.FEATURE.crop(src),
                        sizeFeature
                    )
                }
                IncrowdScheme.ATTACHMENT.belongsTo(src) -> {
                    String.format(
                        "attachment/%s/binary",
                        IncrowdScheme.ATTACHMENT.crop(src)
                    )
                }
                IncrowdScheme.ATTACHMENT_THUMBNAIL_IMG.belongsTo(src) -> {
                    String.format(
                        "attachment/%s/binary?size=40x40",
                        IncrowdScheme.ATTACHMENT_THUMBNAIL_IMG.crop(src)
                    )
                }
                IncrowdScheme.ATTACHMENT_THUMBNAIL.belongsTo(src) -> {
                    String.format(
                        "attachment/%s/binary?variant[]=thumbnail&size=40x40",
                        IncrowdScheme.ATTACHMENT_THUMBNAIL.crop(src)
                    )
                }
                IncrowdScheme.MENU_GRAPHIC.belongsTo(src) -> {
                    IncrowdScheme.MENU_GRAPHIC.crop(src)
                }
                IncrowdScheme.WHITELABEL_FILE.belongsTo(src) -> {
                    IncrowdScheme.WHITELABEL_FILE.crop(src)
                }

                else -> src
            }

            // Only a mapped value that differs from src gets the API_URL prefix. A MENU_GRAPHIC or
            // WHITELABEL_FILE crop that returned src unchanged would go to Glide as is.
            if (value != src) "${LibraryApp.getGlobals().API_URL}$value" else src
        }
    }

    private fun GlideRequest<Drawable>.applyPlaceholder(res: Int?): GlideRequest<Drawable> =
        if (res == null) this else placeholder(res)

    private fun GlideRequest<Drawable>.applyFallback(res: Int?): GlideRequest<Drawable> =
        if (res == null) this else fallback(res).error(res)

    private fun GlideRequest<Drawable>.applyPlaceholderDrawable(drawable: Drawable?): GlideRequest<Drawable> =
        if (drawable == null) this else placeholder(drawable)

    private fun GlideRequest<Drawable>.applyFallbackDrawable(drawable: Drawable?): GlideRequest<Drawable> =
        if (drawable == null) this else fallback(drawable).error(drawable)

    private fun GlideRequest<Drawable>.applyListener(
        onFinished: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ): GlideRequest<Drawable> {
        // With neither callback, no listener is attached at all.
        if (onFinished == null && onFailed == null) return this

        return listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailed?.invoke()
                // Returning false lets Glide go on to show the error or fallback drawable on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onFinished?.invoke()
                // Returning false lets Glide set the resource on the view after onFinished runs.
                return false
            }
        })
    }

    private fun GlideRequest<Drawable>.saveOnDisk(enabled: Boolean): GlideRequest<Drawable> =
        if (enabled) this else diskCacheStrategy(DiskCacheStrategy.NONE)

    private fun GlideRequest<Drawable>.saveInMemory(enabled: Boolean): GlideRequest<Drawable> =
        if (enabled) this else skipMemoryCache(true)

    private fun GlideRequest<Drawable>.applyTransition(enabled: Boolean): GlideRequest<Drawable> =
        if (!enabled) this else transition(
            DrawableTransitionOptions.withCrossFade(
                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            )
        )
}
