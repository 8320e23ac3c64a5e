/*
 * Shows a scrolling demo screen where two selector rows choose how a context menu looks, and a
 * button toggles its visibility. Remembered int states hold the icon choice and the highlight
 * choice, and a boolean state holds visibility. A fourth state holds the button's placed height,
 * which becomes the menu's vertical offset when icons are shown. Changing any of these states
 * recomposes the block, which picks one of two ContextMenu calls. Clicking a menu item shows a
 * long Toast with that item's title.
 */
package com.dalnevan.uae.activity.uds

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.SelectableItems
import com.dalnevan.uae.uds.menu.ContextMenu as ContextMenuComponents
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem
import app.ui.styles.HighlightStyle as HighlightMode

/**
 * Declared as an extension on UDSDemoActivity, so the item callbacks can reach the activity's
 * baseContext through this@Menus.
 */
@Composable
fun UDSDemoActivity.Menus(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Menus")
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        val optionType = listOf("Without Icon", "With Icon")
        val menuHighlightMode = listOf("Background Highlight", "Text Highlight")
        // This is an index into optionType. A value of 1 selects the item list with icons, and any
        // other value selects the plain list.
        val menuAppearance = remember { mutableIntStateOf(0) }
        // The button and the dismiss callback both flip this flag instead of setting a fixed
        // value.
        val showMenuDialog = remember { mutableStateOf(false) }
        // Holds the button's height in pixels, written from onPlaced. It stays 0 until the button
        // has been placed.
        val popupButtonYPosition = remember { mutableIntStateOf(0) }
        val contextMenuItemsWithoutIcon = listOf(
            ContextMenuItem(title = "Item 1"),
            ContextMenuItem(title = "Item 2"),
            ContextMenuItem(title = "Item 3"),
            ContextMenuItem(title = "Item 4"),
            ContextMenuItem(title = "Item 5"),
        )
        val contextMenuItemsWithIcon = listOf(
            ContextMenuItem(title = "Item 1", icon = R.drawable.ic_help_nav),
            ContextMenuItem(title = "Item 2", icon = R.drawable.ic_help_nav),
            ContextMenuItem(title = "Item 3", icon = R.drawable.ic_help_nav),
            ContextMenuItem(title = "Item 4", icon = R.drawable.ic_help_nav),
            ContextMenuItem(title = "Item 5", icon = R.drawable.ic_help_nav),
        )
        // This is an index into menuHighlightMode. A value of 1 maps to HIGHLIGHT_TEXT, and any
        // other value maps to HIGHLIGHT_BACKGROUND.
        val menuHighlightAppearance = remember { mutableIntStateOf(0) }
        // Picking an index writes the state, which recomposes this block and switches the menu
        // branch below.
        SelectableItems(items = optionType, selectedIndex = menuAppearance.intValue) { index ->
            menuAppearance.intValue = index
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        SelectableItems(
            items = menuHighlightMode,
            selectedIndex = menuHighlightAppearance.intValue
        ) { index ->
            menuHighlightAppearance.intValue = index
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CustomButton.GradientButton(
                text = "Show Option Menu",
                modifier = Modifier.onPlaced { coordinates ->
                    popupButtonYPosition.intValue = coordinates.size.height
                }
            ) {
                // A click toggles visibility, so a second click while the menu is shown sets it
                // back to false.
                showMenuDialog.value = !showMenuDialog.value
            }
            // Only the icon branch passes an explicit offset built from the measured button
            // height.
            if (menuAppearance.intValue == 1) {
                ContextMenuComponents.ContextMenu(
                    modifier = Modifier.requiredWidth(width = 240.dp),
                    visible = showMenuDialog.value,
                    offset = IntOffset(x = 0, y = popupButtonYPosition.intValue),
                    items = contextMenuItemsWithIcon,
                    onItemClicked = { menuItem ->
                        Toast.makeText(
                            this@Menus.baseContext,
                            menuItem.title,
                            Toast.LENGTH_LONG,
                        ).show()
                    },
                    highlight = if (menuHighlightAppearance.intValue == 1) HighlightMode.HIGHLIGHT_TEXT else HighlightMode.HIGHLIGHT_BACKGROUND,
                    onDismissRequest = {
                        showMenuDialog.value = !showMenuDialog.value
                    }
                )
            } else {
                // This branch passes no offset, leaving that argument at the parameter's default.
                ContextMenuComponents.ContextMenu(
                    modifier = Modifier.requiredWidth(width = 240.dp),
                    visible = showMenuDialog.value,
                    items = contextMenuItemsWithoutIcon,
                    highlight = if (menuHighlightAppearance.intValue == 1) HighlightMode.HIGHLIGHT_TEXT else HighlightMode.HIGHLIGHT_BACKGROUND,
                    onItemClicked = { menuItem ->
                        Toast.makeText(
                            this@Menus.baseContext,
                            menuItem.title,
                            Toast.LENGTH_LONG,
                        ).show()
                    },
                    onDismissRequest = {
                        showMenuDialog.value = !showMenuDialog.value
                    }
                )
            }
        }
        // Height-based trailing space of 42dp closes the scroll content after the menu column.
        Spacer(modifier = Modifier.height(42.dp))
    }
}
