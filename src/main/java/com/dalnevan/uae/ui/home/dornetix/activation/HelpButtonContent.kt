/*
 * Renders a help icon button that sets the shared showHelpMenu state to true when clicked, so
 * whatever observes that state can open the menu. The icon's tint is read from the shared
 * selectedColor state through OneCountryCallActivationScreens.getSelectedColor.
 */
package com.dalnevan.uae.ui.home.dornetix.activation

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R

class HelpButtonContent(
    private val showHelpMenu: MutableState<Boolean>,
    private val selectedColor: MutableState<Color>
) {
    /**
     * Help button that opens the help menu.
     */
    @Composable
    fun renderHelpButton() {
        // The click only sets the flag to true; nothing in this class sets it back to false.
        IconButton(
            onClick = { showHelpMenu.value = true }
        ) {
            // Passes the same selectedColor state into the icon, so the tint follows any change to
            // it.
            HelpIconContent(selectedColor)
                .renderIcon()
        }
    }

    /**
     * Renders the help icon tinted with the selected color.
     */
    class HelpIconContent(private val selectedColor: MutableState<Color>) {
        @Composable
        fun renderIcon() {
            Icon(
                painter = painterResource(id = R.drawable.ic_help_nav),
                contentDescription = null,
                tint = OneCountryCallActivationScreens.getSelectedColor(selectedColor)
            )
        }
    }
}
