/*
 * Registers the devices list route with a placeholder text screen.
 */
package com.dalnevan.uae.feature.devices.navigation

import androidx.compose.material3.Text
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.devicesListDestination(
    onBack: () -> Unit
) {
    // Matches the destination by the DevicesListScreen type.
    composable<DevicesListScreen> {
        Text("DevicesScreen")
    }
}
