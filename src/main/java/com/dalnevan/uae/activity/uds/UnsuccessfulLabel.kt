/*
 * Shows the fixed word "Unsuccessful" in the app's semibold 12 body style, centered in a box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.AppTypography

internal object UnsuccessfulLabel {
    @Composable
    operator fun invoke() {
        // The box wraps the text's size, so centering only applies when the parent's constraints
        // make the box wider or taller.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "Unsuccessful",
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
