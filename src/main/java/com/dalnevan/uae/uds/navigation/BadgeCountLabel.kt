/*
 * Shows an item's badge count as a standard badge, dimmed to half opacity when the item is
 * inactive.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.dalnevan.uae.uds.UdsComponents
import design.ButtonType

private class BadgeCountLabel(private val item: NavigationItem) {
    @Composable
    internal fun BoxScope.drawCountLabel() {
        // Zero and negative counts draw no badge, while a count of 3 is drawn as the text "3".
        if (item.badgeCount > 0) {
            UdsComponents.Badge(
                modifier = Modifier.alpha(if (item.active) 1f else 0.5f),
                type = ButtonType.STANDARD,
                text = item.badgeCount.toString(),
            )
        }
    }
}
