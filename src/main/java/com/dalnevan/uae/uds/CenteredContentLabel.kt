/*
 * Wraps an optional composable slot as a callable composable that centers it in a Box, falling
 * back to the given text in a white semibold body style.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal class CenteredContentLabel(
    private val content: @Composable (() -> Unit)?,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // A non-null content always wins; the text is shown only when no slot is given.
            content?.invoke() ?: Text(
                text = text,
                style = TextStyles.body12SemiBold.copy(color = ColorPalette.white)
            )
        }
    }
}
