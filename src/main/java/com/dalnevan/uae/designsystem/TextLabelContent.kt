/*
 * Shows a non-null text in the given style; DecoratedTextFieldContent uses it to draw its
 * placeholder.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class TextLabelContent(
    private val text: String,
    private val style: TextStyle
) {
    @Composable
    fun Content() {
        Text(text = text, style = style)
    }
}
