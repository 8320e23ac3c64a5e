package com.dalnevan.uae.uds

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Custom VisualTransformation that formats up to 12 characters with hyphens after the 5th and 10th.
 * Expected output format: 12345-67890-12
 */
class CardNumberVisualTransformation : VisualTransformation {

    /**
     * Raw offsets are assumed to be clean digit counts, so the mapping never looks at the input
     * text. For example, "123456789012" shows as "12345-67890-12".
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // Remove any existing hyphens to get clean number
        val cleanNumber = text.text.filter { it != '-' }

        // Limit to 12 characters
        val limitedNumber = cleanNumber.take(12)

        val formattedBuilder = StringBuilder()

        limitedNumber.forEachIndexed { index, char ->
            formattedBuilder.append(char)

            // Add hyphen after 5th and 10th characters (but not at the end)
            if ((index == 4 || index == 9) && index != limitedNumber.lastIndex) {
                formattedBuilder.append('-')
            }
        }

        val formattedText = formattedBuilder.toString()

        val offsetMapping = CardNumberOffsetMapping()

        return TransformedText(
            text = AnnotatedString(formattedText),
            offsetMapping = offsetMapping
        )
    }

    /**
     * Custom offset mapping for card numbers
     */
    private class CardNumberOffsetMapping : OffsetMapping {
        /**
         * Fixed boundaries, for example original 7 → 8 and original 11 → 13. Anything past 12
         * clamps to 14, the full formatted length.
         */
        override fun originalToTransformed(offset: Int): Int {
            var transformedOffset = offset

            when {
                offset <= 5 -> transformedOffset = offset
                offset <= 10 -> transformedOffset = offset + 1
                offset <= 12 -> transformedOffset = offset + 2
                else -> transformedOffset = 14 // Max length with formatting
            }

            return transformedOffset
        }
        /**
         * Inverse of the mapping above, for example transformed 6 (just after the first hyphen) →
         * 5 and 12 → 10. Anything past 14 clamps to 12.
         */
        override fun transformedToOriginal(offset: Int): Int {
            var originalOffset = offset

            when {
                offset <= 5 -> originalOffset = offset
                offset <= 11 -> originalOffset = offset - 1
                offset <= 14 -> originalOffset = offset - 2
                else -> originalOffset = 12 // Max length without formatting
            }

            return originalOffset
        }
    }
}
