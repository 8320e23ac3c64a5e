/*
 * Draws an info icon button whose clicks flip a caller-owned help-menu flag and whose layout
 * writes its window bounds into a caller-owned Rect, so the menu can be placed beside it. Each
 * click runs the optional callback first, then toggles the flag.
 */
package com.dalnevan.uae.feature.devices.view.common

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

@Composable
fun HelpButton(
    anchorBounds: MutableState<Rect>,
    showHelpMenu: MutableState<Boolean>,
    onClick: (() -> Unit)? = null
) {
    IconButton(
        onClick = { toggleHelpMenu(onClick, showHelpMenu) },
        modifier = Modifier.onGloballyPositioned { updateAnchorBounds(anchorBounds, it) },
        content = CommonIcons.getInfoIcon()
    )
}

// Stores the button's bounds in window coordinates so the help menu can be anchored to it
private fun updateAnchorBounds(
    anchorBounds: MutableState<Rect>,
    coordinates: LayoutCoordinates
) {
    // Position and size are both in pixels, so a button at (100, 40) sized 48 by 48 gives
    // Rect(100, 40, 148, 88).
    val position = coordinates.positionInWindow()
    anchorBounds.value = Rect(
        left = position.x,
        top = position.y,
        right = position.x + coordinates.size.width,
        bottom = position.y + coordinates.size.height
    )
}

private fun toggleHelpMenu(
    onClick: (() -> Unit)?,
    showHelpMenu: MutableState<Boolean>
) {
    // The callback runs before the toggle, so it still sees the previous showHelpMenu value.
    onClick?.invoke()
    showHelpMenu.value = !showHelpMenu.value
}
