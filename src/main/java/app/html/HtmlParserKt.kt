/*
 * Turns text with simple letter-only tags into an AnnotatedString by scanning for each opening tag
 * and the first matching closing tag after it. Text outside tags is copied unchanged. Content of b
 * is bold, and content of l gets a semibold, coloured style from the app palette. Any other tag is
 * dropped but its content is kept. Malformed or unclosed tags are copied as literal text.
 */
package app.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles

fun parseSimpleHtml(text: String): AnnotatedString {
    return try {
        val builder = AnnotatedString.Builder()
        var currentIndex = 0

        while (currentIndex < text.length) {
            val tagStart = text.indexOf("<", currentIndex)
            if (tagStart == -1) {
                builder.append(text.substring(currentIndex)) // Append remaining text
                break
            }

            val tagEnd = text.indexOf(">", tagStart)
            if (tagEnd == -1) {
                builder.append(text.substring(currentIndex)) // Append remaining text
                break
            }

            val tag = text.substring(tagStart + 1, tagEnd).trim()
            // Only names made solely of letters count as tags, so something like "<a1>" is copied
            // literally up to and including its '>'.
            if (tag.isEmpty() || !tag.matches(Regex("[a-zA-Z]+"))) {
                builder.append(
                    text.substring(
                        currentIndex,
                        tagEnd + 1
                    )
                ) // Append the `<` and `>` as part of text
                currentIndex = tagEnd + 1
                continue
            }

            val contentStart = tagEnd + 1
            // The first closing tag with the same name ends the content, which is appended raw, so
            // nested tags stay literal: "<b>x<l>y</l></b>" shows "x<l>y</l>" in bold.
            val contentEnd = text.indexOf("</$tag>", contentStart)
            // Without a closing tag, only the preceding text and the opening tag itself are
            // copied, and scanning resumes right after it.
            if (contentEnd == -1) {
                builder.append(
                    text.substring(
                        currentIndex,
                        contentStart
                    )
                ) // Append the unclosed tag as-is
                currentIndex = contentStart
                continue
            }

            val beforeTag = text.substring(currentIndex, tagStart)
            builder.append(beforeTag)

            when (tag) {
                "b" -> {
                    // Popping in finally keeps the builder's style stack balanced even if
                    // appending throws.
                    val styleIndex = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    try {
                        builder.append(text.substring(contentStart, contentEnd))
                    } finally {
                        builder.pop(styleIndex)
                    }
                }
                "l" -> {
                    val styleIndex = builder.pushStyle(
                        SpanStyle(
                            color = ColorPalette.lightYellow,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = TextStyles.fontFamily
                        )
                    )
                    try {
                        builder.append(text.substring(contentStart, contentEnd))
                    } finally {
                        builder.pop(styleIndex)
                    }
                }
                else -> {
                    builder.append(text.substring(contentStart, contentEnd))
                }
            }

            // The closing tag is "</", the name and ">", so its length is the name length plus 3.
            // In "a<b>hi</b>z", contentEnd is 6 and the index moves to 10, which is "z".
            currentIndex = contentEnd + tag.length + 3 // Move past the closing tag
        }

        builder.toAnnotatedString()
    } catch (e: Exception) {
        e.printStackTrace()
        // Return an empty string if parsing fails
        AnnotatedString.Builder().toAnnotatedString()
    }
}
