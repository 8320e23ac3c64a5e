/*
 * Shows the fixed word "Complete" in the app's semibold 12 body style, centered in a box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.AppTypography

internal object CompleteLabel {
    @Composable
    operator fun invoke() {
        // The box has no size modifier, so centering only shows when the parent's minimum
        // constraints make it larger than the text.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "Complete",
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
