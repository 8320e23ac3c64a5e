/*
 * Shows the shared HelpButton on the device detail screen. It passes on the caller's anchor bounds
 * and menu-visibility state, so the caller positions and toggles the help menu.
 */
package com.dalnevan.uae.feature.devices.view.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.dalnevan.uae.feature.devices.view.common.HelpButton

class DeviceDetailOverlay(
    private val anchorBounds: MutableState<Rect>,
    private val showMenu: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        HelpButton(
            anchorBounds = anchorBounds,
            showHelpMenu = showMenu
        )
    }
}
