package com.dalnevan.uae.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/** Text helpers for Compose screens. */
object ComposeTextUtils {

    /** The text of [value]: a resource formatted with its arguments, or the text as given; null gives "". */
    @Composable
    fun resolveText(value: TextValue?): String = when (value) {
        is TextValue.ResourceText ->
            LocalContext.current.getString(value.resId, *value.args.toTypedArray())
        is TextValue.FormattedText -> value.text
        null -> ""
    }

    /** [text] with every occurrence of each of [substrings] in bold. */
    fun highlightSubstrings(text: String, substrings: List<String>): AnnotatedString =
        buildAnnotatedString {
            append(text)
            substrings.filter { it.isNotEmpty() }.forEach { word ->
                var start = text.indexOf(word)
                while (start >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + word.length)
                    start = text.indexOf(word, start + word.length)
                }
            }
        }

    /** The colour written as a hex string such as "#FF0000". */
    fun parseColorHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
}
