package com.dalnevan.uae.feature.devices.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dalnevan.uae.feature.devices.view.newphone.NewPhoneScreen

/**
 * Registers the destination for the new phone screen.
 * Uses the existing [NewPhoneScreen] from feature/devices/view/newphone.
 */
fun NavGraphBuilder.newPhoneDestination(
    onBack: () -> Unit,
    onHelpClicked: () -> Unit
) {
    // Typed to match composable's content parameter; the back stack entry is ignored.
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NewPhoneScreen(
            onBack = onBack,
            onHelpClicked = onHelpClicked
        )
    }
    // Matched by route type, so navigateToNewPhone works only where this is registered.
    composable<DevicesNewPhoneScreen>(
        content = content
    )
}

/**
 * Navigates to the new phone screen.
 */
fun NavController.navigateToNewPhone() {
    // Has no navigation options, so repeated calls push duplicate entries.
    navigate(DevicesNewPhoneScreen)
}
