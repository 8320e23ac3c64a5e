/*
 * Every function here calls HtmlUtils. The first group returns the parsed text. The rest set it on
 * a text view through HtmlUtils.setHtmlText, or through HtmlUtils.setLinkedText for the two link
 * variants. The many names share just these few behaviours, so a change in HtmlUtils reaches all
 * of them. A null string gives empty text, a null context with a resource id gives empty text, and
 * a null view makes a setter do nothing.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Puts styled (HTML-marked) text, given as a string or a string resource, into text views, or
 * returns it for the caller to set. The link variants make links in the text tappable.
 */
object ViewUtils2 {
    /**
     * Returns the Spanned from HtmlUtils.fromHtml as a CharSequence, so the result can go straight
     * into a text view or any other widget that takes styled text. Null text returns empty text.
     */
    @JvmStatic fun formatText(context: Context?, text: String?): CharSequence = HtmlUtils.fromHtml(text)
    @JvmStatic fun toSpanned(context: Context?, text: String?): CharSequence = HtmlUtils.fromHtml(text)
    @JvmStatic fun styleText(context: Context?, text: String?): CharSequence = HtmlUtils.fromHtml(text)
    @JvmStatic fun formatStyledText(context: Context?, text: String?): CharSequence = HtmlUtils.fromHtml(text)
    /**
     * The resource is read through the context. A null context returns empty text instead of
     * throwing.
     */
    @JvmStatic fun getStyledText(context: Context?, @StringRes resId: Int): CharSequence = HtmlUtils.fromHtml(context, resId)

    /**
     * The setFormattedText overloads differ only by argument type. An Int resource id selects the
     * resource form, and a string or null selects the string form.
     */
    @JvmStatic fun setFormattedText(text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setFormattedText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setFormattedText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)

    /**
     * All of the setters from here to setPopupInfoText set parsed HTML without link handling.
     * Links in the text are styled but cannot be tapped.
     */
    @JvmStatic fun applyText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun applyText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setText(text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun bindText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setStyledText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun applyStyledText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setIconText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setPopupInfoText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)

    /**
     * These resource variants resolve the string through the context, then parse it. With a null
     * context the view gets empty text.
     */
    @JvmStatic fun applyTextResource(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setTextResource(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setLabelText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setBubbleText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    @JvmStatic fun setInfoText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    /**
     * This string overload takes no context, unlike the resource overload above, which needs one
     * to read the string.
     */
    @JvmStatic fun setInfoText(text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setLabelText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    /**
     * Only these two functions turn on tappable links, and they accept only a resource id. A link
     * held as a string goes through HtmlUtils.setClickableText.
     */
    @JvmStatic fun setLinkText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setLinkedText(context, resId, textView)
    @JvmStatic fun setLinkedText(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setLinkedText(context, resId, textView)
    @JvmStatic fun setTextFromResource(context: Context?, @StringRes resId: Int, textView: TextView?) = HtmlUtils.setHtmlText(context, resId, textView)
    /**
     * Warning and alert text get no colour of their own here. Any colour comes from the view
     * itself, or from a call such as HtmlUtils.setHtmlTextWithColor.
     */
    @JvmStatic fun setWarningText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
    @JvmStatic fun setAlertText(context: Context?, text: String?, textView: TextView?) = HtmlUtils.setHtmlText(text, textView)
}
