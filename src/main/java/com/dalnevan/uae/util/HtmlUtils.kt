/*
 * Turns HTML, given as a string or a string resource, into Spanned text, and either returns it or
 * sets it on a text view. Every path ends in fromHtml(html), and every setter goes through
 * setHtmlText(html, textView). The colour and link variants first set the text, then change the
 * view. A null string gives empty text, a null context with a resource id gives empty text, and a
 * null view makes a setter do nothing.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/** Shows HTML strings (text or string resources) in text views; the link variants make links tappable. */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun fromHtml(context: Context?, @StringRes resId: Int): Spanned = fromHtml(context?.getString(resId))

    @JvmStatic
    fun fromHtml(context: Context?, html: String?): Spanned = fromHtml(html)

    @JvmStatic
    fun setHtmlText(html: String?, textView: TextView?) {
        // With a null view the HTML is still parsed, and the result is dropped.
        textView?.text = fromHtml(html)
    }

    @JvmStatic
    fun setHtmlText(context: Context?, html: String?, textView: TextView?) = setHtmlText(html, textView)

    @JvmStatic
    fun setHtmlText(context: Context?, @StringRes resId: Int, textView: TextView?) =
        setHtmlText(context?.getString(resId), textView)

    @JvmStatic fun setHtml(context: Context?, html: String?, textView: TextView?) = setHtmlText(html, textView)
    @JvmStatic fun setHtml(html: String?, textView: TextView?) = setHtmlText(html, textView)
    @JvmStatic fun setHtmlString(context: Context?, html: String?, textView: TextView?) = setHtmlText(html, textView)
    @JvmStatic fun setHtmlRes(context: Context?, @StringRes resId: Int, textView: TextView?) = setHtmlText(context, resId, textView)
    @JvmStatic fun setHtmlTextRes(context: Context?, @StringRes resId: Int, textView: TextView?) = setHtmlText(context, resId, textView)

    @JvmStatic
    fun setHtmlTextWithColor(context: Context?, html: String?, textView: TextView?, @ColorRes colorResId: Int) {
        setHtmlText(html, textView)
        // The colour is applied after the text, and only when there is a context to resolve the
        // colour resource. Without one the view keeps its current colour.
        if (context != null) textView?.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    @JvmStatic
    fun setClickableText(context: Context?, html: String?, textView: TextView?) {
        setHtmlText(html, textView)
        // Without this movement method, the link spans from fromHtml still show but do not react
        // to taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setLinkedText(context: Context?, @StringRes resId: Int, textView: TextView?) =
        setClickableText(context, context?.getString(resId), textView)
}
