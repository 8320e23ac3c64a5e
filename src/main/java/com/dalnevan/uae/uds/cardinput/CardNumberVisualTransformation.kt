package com.dalnevan.uae.uds.cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * This class is needed to allow the credit card number to be displayed nicely in the text field.
 * Card number is kept in an unformatted way internally (only numbers, no spaces), but the user will see spaces
 * in every 4 digits: XXXX XXXX XXXX XXXX
 * CursorPosition is also corrected (+1, +2 spaces).
 */
class CardNumberVisualTransformation(): VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val nrLength = text.text.length
        // Digits beyond the 16th stay in the raw text but are not shown.
        val trimmed = if (nrLength >= 16) text.text.slice(IntRange(0, 15)) else text.text
        var formattedNumber = ""
        trimmed.forEachIndexed { index, c ->
            formattedNumber += c
            // A space follows every fourth digit except the last, so "1234567890123456" shows as
            // "1234 5678 9012 3456", 19 characters.
            if (index % 4 == 3 && index != 15) formattedNumber += " "
        }
        val numberOffsetTranslator = CardOffsetMapping()
        return TransformedText(AnnotatedString(formattedNumber), numberOffsetTranslator)
    }

    /**
     * Maps cursor offsets between the raw digits and the text grouped by spaces.
     */
    class CardOffsetMapping() : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            // Each full group before the offset adds one space, e.g. raw offset 4 maps to 5, just
            // past "1234 ".
            return if (offset <= 3) offset
            else if (offset <= 7) offset + 1
            else if (offset <= 11) offset + 2
            else if (offset <= 15) offset + 3
            else 19
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Transformed offsets from 5 to 9 lie after the first space, so one is subtracted,
            // e.g. 5 maps back to 4.
            return if (offset <= 4) offset
            else if (offset <= 9) offset - 1
            else if (offset <= 14) offset - 2
            else if (offset <= 19) offset - 3
            else 16
        }
    }
}
