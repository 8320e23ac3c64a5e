/*
 * Holds a string and a style so that the pair can be passed around and later drawn as one Material
 * Text.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class TextContent(
    private val text: String,
    private val style: TextStyle,
) {
    @Composable
    fun renderText() {
        Text(
            text = text,
            style = style,
        )
    }
}
