/*
 * Draws a bottom-navigation item as a large icon-only button with empty text. The menu item gets a
 * gradient button and every other item a filled one. Both buttons pass clicks through the same
 * enabled check, so a disabled item takes the tap without calling the callback.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.uds.CustomButton
import design.ButtonSize

private class BottomNavIconContent(
    private val isMenu: Boolean,
    private val item: BottomNavItem,
    private val isEnabled: Boolean,
    private val onMenuClick: (BottomNavItem) -> Unit,
) {
    /**
     * Passes the item to the callback only when enabled is true, so a false flag turns the click
     * into a no-op.
     */
    private fun invokeMenuClick(enabled: Boolean, onMenuClick: (BottomNavItem) -> Unit, navItem: BottomNavItem) {
        if (enabled) onMenuClick(navItem)
    }

    private fun invokeItemClick(enabled: Boolean, onMenuClick: (BottomNavItem) -> Unit, navItem: BottomNavItem) {
        if (enabled) onMenuClick(navItem)
    }

    @Composable
    internal fun BoxScope.drawIcon() {
        if (isMenu) {
            CustomButton.GradientButton(text = "", size = ButtonSize.ICON_LARGE, icon = painterResource(item.iconRes), onClick = { invokeMenuClick(isEnabled, onMenuClick, item) })
        } else {
            CustomButton.FilledButton(text = "", size = ButtonSize.ICON_LARGE, icon = painterResource(item.iconRes), onClick = { invokeItemClick(isEnabled, onMenuClick, item) })
        }
    }
}
