package com.dalnevan.uae.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Resource texts are resolved through Compose string resources, so this must run during
 * composition. Plain text with args is formatted with the default locale. Any other subtype yields
 * an empty string.
 */
@Composable
fun UiText.resolveText(): String {
    return when (this) {
        is UiText.ResourceText -> if (args.isEmpty()) {
            androidx.compose.ui.res.stringResource(resId)
        } else {
            androidx.compose.ui.res.stringResource(resId, *args.toTypedArray())
        }
        is UiText.PlainText -> if (args.isEmpty()) {
            text
        } else {
            String.format(text, *args.toTypedArray())
        }
        else -> ""
    }
}

/**
 * Builds an [AnnotatedString] from this text with each occurrence of any of [substrings]
 * rendered in [FontWeight.Bold].
 *
 * Empty entries are skipped; occurrences of one entry are searched without overlap.
 * A failure while styling one occurrence is printed and the rest are still styled.
 */
fun String.highlightSubstrings(substrings: List<String>): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this)

    // Empty entries must be dropped: indexOf("") matches at startIndex with length 0, so
    // startIndex would never advance and the loop would never end.
    for (substring in substrings.filter { it.isNotEmpty() && this.contains(it) }) {
        var startIndex = 0

        while (true) {
            val foundAt = this.indexOf(substring, startIndex)
            if (foundAt == -1) break

            try {
                builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    foundAt,
                    foundAt + substring.length
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The search resumes past the match, so "aa" in "aaa" is styled once.
            startIndex = foundAt + substring.length
        }
    }

    return builder.toAnnotatedString()
}

/**
 * Parses a color string (with or without a leading '#') into a [Color].
 * Returns [Color.Transparent] when it is malformed.
 */
fun String.parseColorHex(): Color {
    return try {
        // A '#' is added when missing, so "FF0000" parses the same as "#FF0000".
        Color(android.graphics.Color.parseColor(if (this.startsWith("#")) this else "#$this"))
    } catch (e: IllegalArgumentException) {
        Color.Transparent
    }
}
