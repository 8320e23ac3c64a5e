/*
 * Shows the fixed word "Disabled" in the app's semibold 12 body style, centered in a box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.AppTypography

internal object DisabledLabel {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "Disabled",
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
