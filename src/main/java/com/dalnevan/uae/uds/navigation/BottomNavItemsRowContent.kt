/*
 * Lays out the navigation state's menu items in a row, marking each one as selected or not, and
 * moves the bottom sheet when an item is tapped. The menu item toggles the sheet. Any other item
 * hides the sheet and then reports the tap through the state's menu callback.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.navigation4.NavigationMenuState
import app.navigation4.SheetState

private class BottomNavItemsRowContent(
    private val config: NavigationMenuState,
    private val state: MutableState<SheetState>,
    private val swipeTo: (SheetState) -> Unit,
) {
    private fun onItemSelected(
        targetValueState: MutableState<SheetState>,
        swipeTo: (SheetState) -> Unit,
        config: NavigationMenuState,
        navItem: BottomNavItem,
    ) {
        // The sheet goes to HIDDEN from any state other than HIDDEN, and from HIDDEN it opens only
        // to HALF.
        if (navItem is BottomNavItem.Menu) {
            if (targetValueState.value != SheetState.HIDDEN) {
                swipeTo(SheetState.HIDDEN)
            } else {
                swipeTo(SheetState.HALF)
            }
        } else {
            // Dismiss menu sheet first, then trigger navigation callback.
            swipeTo(SheetState.HIDDEN)
            config.onMenuClick(navItem)
        }
    }

    @Composable
    internal fun RowContent(scope: RowScope) {
        config.menuItems.forEach { navItem ->
            val isSelected = isNavItemSelected(navItem, config.selectedMenu, state)

            val menuIndex = config.menuIndex
            // This is computed inside the loop but reads only config, so every item gets the same
            // value.
            val hasSubItems = config.quickItems.isNotEmpty() || config.subMenus.isNotEmpty()
            showBottomNavItem(scope, navItem, isSelected, menuIndex, hasSubItems) {
                onItemSelected(state, swipeTo, config, it)
            }
        }
    }
}
