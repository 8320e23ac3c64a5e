/*
 * Shows the fixed word "Normal" in the app's semibold 12 body style, centered in a box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.AppTypography

internal object NormalLabel {
    @Composable
    operator fun invoke() {
        // The box wraps the text's size unless the parent sets a larger minimum size.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "Normal",
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
