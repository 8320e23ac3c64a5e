/*
 * Shows the fixed word "Selected" in the app's semibold 12 body style, centered in a box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.AppTypography

internal object SelectedLabel {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The text is hard-coded rather than taken from resources, so it is never localized.
            Text(
                text = "Selected",
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
