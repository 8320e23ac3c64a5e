/*
 * Composable lambda that renders the fixed text "Updated" in small size through
 * UdsComponents.PlainText.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsComponents
import design.TextSize

internal val UpdatedNotice: @Composable () -> Unit = {
    UdsComponents.PlainText(
        text = "Updated",
        textSize = TextSize.SMALL
    )
}
