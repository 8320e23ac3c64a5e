/*
 * Draws a standard badge showing the count as text inside a box, and draws nothing at all when the
 * count is zero.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsComponents
import design.ButtonType

private class BadgeCountContent(
    private val count: Int,
) {

    @Composable
    internal fun BoxScope.drawBadge() {
        if (count != 0) {
            UdsComponents.Badge(type = ButtonType.STANDARD, text = "$count")
        }
    }
}
