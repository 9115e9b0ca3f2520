package com.fendevo.android.core.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

/**
 * Makes links in a TextView clickable, optionally letting a listener handle a click first.
 */
object IncrowdLinkify {

    /**
     * Handles a click on [url]; true when handled, false to open the link as usual.
     */
    fun interface OnClickListener {
        fun onClick(url: String): Boolean
    }

    /**
     * Adds links of the [mask] kinds (Linkify flags; 0 keeps only the spans the text has) and routes
     * clicks through [listener] when given.
     */
    @JvmStatic
    @JvmOverloads
    fun linkify(textView: TextView, mask: Int = Linkify.ALL, listener: OnClickListener? = null) {
        if (mask != 0) {
            Linkify.addLinks(textView, mask)
        }
        if (listener != null) {
            val text = SpannableString(textView.text)
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(object : URLSpan(span.url) {
                    override fun onClick(widget: View) {
                        if (!listener.onClick(url)) super.onClick(widget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = text
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
