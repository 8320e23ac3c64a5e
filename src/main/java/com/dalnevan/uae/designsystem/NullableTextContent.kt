/*
 * Shows optional text in the given style; a null text still composes a Text, showing an empty
 * string.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class NullableTextContent(
    private val text: String?,
    private val style: TextStyle
) {
    @Composable
    fun Content() {
        Text(text = text ?: "", style = style)
    }
}
