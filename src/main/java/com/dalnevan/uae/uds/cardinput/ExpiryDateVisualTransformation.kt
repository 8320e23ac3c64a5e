/*
 * Shows up to four typed characters as MM/YY while the field's real text keeps only the raw
 * characters. filter builds the display string, and ExpiryOffsetMapping moves cursor positions
 * across the inserted slash.
 */
package com.dalnevan.uae.uds.cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class ExpiryDateVisualTransformation: VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Anything past the fourth character is left out of the display.
        val trimmed = if (text.text.length >= 4) text.text.slice(0..3) else text.text
        var out = ""
        for (i in trimmed.indices) {
            out += trimmed[i]
            // A slash is added after the second character, so "1225" becomes "12/25" and "12"
            // becomes "12/".
            if (i == 1 && i != 3) out += "/"
        }

        val expiryOffsetMapping = ExpiryOffsetMapping()


        return TransformedText(AnnotatedString(out), expiryOffsetMapping)
    }

    class ExpiryOffsetMapping: OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Raw offsets 0–1 sit before the slash and stay the same, 2–3 shift right by one (3 →
            // 4), and anything from 4 up lands at 5, the end of "12/25".
            if (offset <= 1) return offset
            if (offset <= 3) return offset + 1
            return 5
        }

        override fun transformedToOriginal(offset: Int): Int {
            // This reverses the mapping: display offsets 2–4 step back by one (3 → 2), and
            // anything past 4 clamps to raw offset 4.
            if (offset <= 1) return offset
            if (offset <= 4) return offset - 1
            return 4
        }

    }

}
