/*
 * Shows a tinted help icon button; clicking it sets the shared showHelpMenu flag to true, and the
 * menu appears wherever that flag is read.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R

/**
 * Help action: an icon button that opens the help menu.
 */
internal class HelpButtonContent(
    private val showHelpMenu: MutableState<Boolean>,
    private val color: MutableState<Color>,
) {
    @Composable
    fun Content() {
        // The tint is read from color.value, so changing that state recolors the icon.
        IconButton(onClick = this::onHelpClicked) {
            Icon(
                painter = painterResource(R.drawable.ic_help_nav),
                contentDescription = null,
                tint = color.value
            )
        }
    }

    private fun onHelpClicked() {
        showHelpMenu.value = true
    }
}
