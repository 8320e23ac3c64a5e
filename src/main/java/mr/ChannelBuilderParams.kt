package mr

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text piece by piece: spans given by [withSpan] apply to the text of the next [withText]. */
class ChannelBuilderParams {
    private val text = SpannableStringBuilder()
    private val pendingSpans = mutableListOf<Any>()

    fun withSpan(span: Any): ChannelBuilderParams = apply { pendingSpans.add(span) }

    fun withText(value: CharSequence): ChannelBuilderParams = apply {
        val start = text.length
        text.append(value)
        pendingSpans.forEach { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        pendingSpans.clear()
    }

    fun newLine(): ChannelBuilderParams = apply { text.append('\n') }

    fun build(): CharSequence = text
}
