/*
 * Renders one of two optional texts, centered in a Box with 7 dp horizontal padding, as a function
 * object usable wherever a composable () -> Unit slot is expected.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class OptionalText(
    private val annotatedText: AnnotatedString?,
    private val style: TextStyle,
    private val text: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Box(
            modifier = Modifier.padding(horizontal = 7.dp),
            contentAlignment = Alignment.Center
        ) {
            // Annotated text takes precedence over the plain string; if both are null the Box
            // stays empty but keeps its padding.
            annotatedText?.let { Text(text = it, style = style) }
                ?: text?.let { Text(text = it, style = style) }
        }
    }
}
