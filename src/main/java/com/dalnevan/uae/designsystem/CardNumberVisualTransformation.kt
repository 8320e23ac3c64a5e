package com.dalnevan.uae.designsystem

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // 1. Remove existing hyphens and limit to 12 characters
        val digits = text.text.filter { it != '-' }.take(12)

        // 2. Insert a hyphen after the 5th and 10th characters (unless it is the last one)
        val transformed = buildString {
            digits.forEachIndexed { index, char ->
                append(char)
                // No hyphen is added when the 5th or 10th digit is last, so "12345" shows no
                // trailing hyphen, while "123456789012" becomes "12345-67890-12".
                if ((index == 4 || index == 9) && index != digits.lastIndex) {
                    append('-')
                }
            }
        }
        return TransformedText(AnnotatedString(transformed), CardNumberOffsetMapping(text.text))
    }

    private class CardNumberOffsetMapping(private val original: String) : OffsetMapping {
        /**
         * Up to 5 digits before the cursor come before the first hyphen. Digit counts 6 to 10
         * shift by one and 11 to 12 shift by two.
         */
        override fun originalToTransformed(offset: Int): Int {
            val digitCount = original.take(offset).count { it != '-' }
            return when {
                digitCount <= 5 -> digitCount
                digitCount <= 10 -> digitCount + 1
                digitCount <= 12 -> digitCount + 2
                else -> 14
            }
        }

        private fun originalOffsetOf(digitCount: Int): Int {
            var seen = 0
            original.forEachIndexed { index, char ->
                if (seen == digitCount) return index
                if (char != '-') seen++
            }
            return original.length
        }

        /**
         * This is the inverse of the mapping above. It subtracts the hyphens that come before the
         * cursor.
         */
        override fun transformedToOriginal(offset: Int): Int = originalOffsetOf(when {
            offset <= 5 -> offset
            offset <= 11 -> offset - 1
            offset <= 14 -> offset - 2
            else -> 12
        })
    }
}
