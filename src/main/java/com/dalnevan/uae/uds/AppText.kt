/*
 * Thin composables over material3 Text that fix a TextStyle per role and pass the text, colour,
 * modifier and alignment straight through. The colour is always a required argument, while a null
 * textAlign leaves the alignment to the style.
 */
package com.dalnevan.uae.uds

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** Text in the design system's sizes: body L 14, body M 12, heading M 16. */
object AppText {
    /**
     * The three functions differ only in the style passed, which comes from the shared top-level
     * text-style values.
     */
    @Composable
    fun BodyL(text: String, color: Color, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        Text(text, modifier, color = color, textAlign = textAlign, style = body14RegularTextStyle)

    @Composable
    fun BodyM(text: String, color: Color, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        Text(text, modifier, color = color, textAlign = textAlign, style = body12RegularTextStyle)

    @Composable
    fun HeadingM(text: String, color: Color, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        Text(text, modifier, color = color, textAlign = textAlign, style = heading16SemiBoldTextStyle)
}
