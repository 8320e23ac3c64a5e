/*
 * Draws a white back-arrow icon button for the home screen; on tap it either finishes the activity
 * or pops one entry off the navigation back stack. The choice depends on the nav controller's
 * current destination, which is read when the button is tapped, not when it is composed.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dalnevan.uae.designsystem.ColorPalette
import app.nav.HomeNavState

internal class BackButtonContent(
    private val navState: HomeNavState,
    private val activity: UDSHomeActivity
) {
    @Composable
    fun Content() {
        IconButton(onClick = { navigateBack(navState, activity) }) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = ColorPalette.white()
            )
        }
    }

    // Leaves the activity from the home route, otherwise goes back one screen
    private fun navigateBack(
        navState: HomeNavState,
        activity: UDSHomeActivity
    ) {
        val currentEntry = navState.navController.currentDestination
        // A null current destination falls through to the else branch and pops the back stack.
        if (currentEntry?.route == "home") {
            activity.finish()
        } else {
            navState.navController.popBackStack()
        }
    }
}
