/*
 * Lets a TextView run its clickable spans on tap and show the pressed span with a background color
 * and a selection. Each touch event goes to onTouchEvent. It uses findClickedSpan to map the touch
 * point to a span, adds or removes the highlight, and passes the span to dispatchClick when a
 * press on a span ends in a release on a span. Press and highlight state live in the instance, so
 * all TextViews attached by one linkify call share it. The private constructor is called only from
 * newInstance, which linkify also uses.
 */
package chat.session

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovementMethod private constructor() : LinkMovementMethod() {
    /**
     * Pairs a span with the string given to the listener: the URL for a URLSpan, otherwise the
     * characters the span covers.
     */
    class SpanWithText private constructor(val span: ClickableSpan, val text: String) {
        companion object {
            fun create(textView: TextView, span: ClickableSpan): SpanWithText {
                val spannable = textView.text as Spanned
                val text =
                    if (span is URLSpan) span.url!! else spannable.subSequence(
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span)
                    ).toString()
                return SpanWithText(span, text)
            }
        }
    }

    private val highlightRect = RectF()
    private var lastViewHash = 0
    private var pressed = false
    private var highlighted = false
    /**
     * Holds the span that highlightSpan added so that it can be removed later; it is null whenever
     * highlighted is false.
     */
    private var pressedHighlight: BackgroundColorSpan? = null

    fun interface OnLinkClickListener {
        fun onLinkClick(view: TextView?, text: String): Boolean
    }

    private var listener: OnLinkClickListener? = null

    protected fun highlightSpan(textView: TextView, spanWithText: SpanWithText, text: Spannable) {
        // The flag stops repeated MOVE events over a span from adding more BackgroundColorSpans.
        if (highlighted) return
        highlighted = true
        val spanStart = text.getSpanStart(spanWithText.span)
        val spanEnd = text.getSpanEnd(spanWithText.span)
        text.setSpan(
            BackgroundColorSpan(textView.highlightColor).also { pressedHighlight = it },
            spanStart,
            spanEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = text
        Selection.setSelection(text, spanStart, spanEnd)
    }

    protected fun removeHighlight(textView: TextView) {
        if (!highlighted) return
        highlighted = false
        val text = textView.text as Spannable
        // This clears only the BackgroundColorSpan added by highlightSpan.
        pressedHighlight?.let {
            text.removeSpan(it)
        }
        pressedHighlight = null
        textView.text = text
        Selection.removeSelection(text)
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?): ClickableLinkMovementMethod {
        if (this == instance) throw UnsupportedOperationException("Setting a click listener on the instance returned by getInstance() is not supported. Please use newInstance() or any of the linkify() methods instead.")
        this.listener = listener
        return this
    }

    protected fun dispatchClick(
        view: TextView?,
        spanWithText: SpanWithText,
    ) {
        val text: String = spanWithText.text
        val handled =
            listener?.onLinkClick(view, text) ?: false
        // The span's own onClick runs only when no listener is set or the listener returns false,
        // so a listener that returns true takes the click.
        if (!handled) spanWithText.span.onClick(view!!)
    }

    protected fun findClickedSpan(
        textView: TextView,
        text: Spannable,
        event: MotionEvent
    ): SpanWithText? {
        // Touch coordinates are relative to the view, so padding is subtracted and scroll is added
        // to get layout coordinates; for example, x 50 with left padding 16 and scrollX 0 gives
        // 34.
        var x: Int = event.x.toInt()
        var y: Int = event.y.toInt()
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // The rectangle covers only the drawn text of the line. A tap in the blank space to the
        // right of a short line, which getOffsetForHorizontal would snap to the line end,
        // therefore matches no span.
        highlightRect.left = layout.getLineLeft(line)
        highlightRect.top = layout.getLineTop(line).toFloat()
        highlightRect.right = highlightRect.left + layout.getLineWidth(line)
        highlightRect.bottom = layout.getLineBottom(line).toFloat()
        if (highlightRect.contains(x.toFloat(), y.toFloat())) {
            for (span in text.getSpans(offset, offset, clickableSpanClass)) {
                if (span != null) return SpanWithText.create(
                    textView,
                    span as ClickableSpan
                )
            }
        }
        return null
    }

    override fun onTouchEvent(
        view: TextView,
        text: Spannable,
        event: MotionEvent
    ): Boolean {
        // autoLinkMask is cleared once for each new view, so the setText calls in highlightSpan
        // and removeHighlight do not make the view auto-link its text again.
        if (lastViewHash != view.hashCode()) {
            lastViewHash = view.hashCode()
            view.autoLinkMask = 0
        }
        val spanWithText: SpanWithText? = findClickedSpan(view, text, event)
        if (spanWithText != null) highlightSpan(view, spanWithText, text) else removeHighlight(view)
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = spanWithText != null
                true
            }

            MotionEvent.ACTION_MOVE -> true
            MotionEvent.ACTION_UP -> {
                // A click needs both a DOWN on a span and an UP on a span; a press that starts off
                // a link and ends on one does nothing.
                if (spanWithText != null && pressed) {
                    dispatchClick(view, spanWithText)
                    removeHighlight(view)
                }
                pressed = false
                true
            }

            else -> false
        }
    }

    companion object {
        private val instance: ClickableLinkMovementMethod? = null
        private val clickableSpanClass: Class<ClickableSpan> = ClickableSpan::class.java
        private fun attachTo(
            linkifyMask: Int,
            method: ClickableLinkMovementMethod,
            view: TextView
        ) {
            view.movementMethod = method
            // -2 skips Linkify and keeps the view's existing links
            if (linkifyMask != -2) Linkify.addLinks(
                view,
                linkifyMask
            )
        }

        fun linkify(
            linkifyMask: Int,
            vararg textViews: TextView
        ): ClickableLinkMovementMethod {
            val method: ClickableLinkMovementMethod = newInstance()
            // All views share this one method, so its listener and its press state apply to every
            // view in the call.
            textViews.forEach {
                attachTo(linkifyMask, method, it)
            }
            return method
        }

        fun newInstance(): ClickableLinkMovementMethod {
            return ClickableLinkMovementMethod()
        }
    }
}
