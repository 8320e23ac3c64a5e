/*
 * Wraps a navigation item's quick-action button in a box aligned to the top-start corner. The
 * box's opacity follows the item's state: full when the item is active and half when it is
 * inactive, so inactive entries stay visible but look muted.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.navigation4.QuickActionButton

private class BadgeBoxContent(private val item: NavigationItem, private val onItemClick: (NavigationItem) -> Unit) {

    @Composable
    internal fun BoxScope.drawBadgeBox() {
        Box(
            modifier = Modifier.alpha(if (item.active) 1f else 0.5f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Inactive items get no click handler.
            QuickActionButton(
                item,
                if (item.active) onItemClick else null,
            )
        }
    }
}
