/*
 * Builds the devices nested graph, which starts at the categories screen, and provides a helper
 * that stores categories and then opens that screen. The back and help actions go through
 * dropUnlessResumed, so taps while the entry is not resumed, such as during a transition, are
 * dropped.
 */
package com.dalnevan.uae.feature.devices.navigation

import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.dalnevan.uae.feature.devices.view.category.CategoriesScreen
import devices.data.DeviceCategory
import app.model2.DeviceInfo

fun NavGraphBuilder.devicesGraph(
    navController: NavHostController,
    onHelpClicked: () -> Unit,
    onGetNewDevice: (DeviceCategory) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit
) {
    navigation<MyDevicesGraphRoute>(
        startDestination = DevicesCategoriesScreen
    ) {
        composable<DevicesCategoriesScreen> {
            CategoriesScreen(
                onBack = dropUnlessResumed { navController.navigateUp() },
                onGetNewDevice = onGetNewDevice,
                onHelpClicked = dropUnlessResumed { onHelpClicked() }
            )
        }
        // Adds destinations supplied by the caller, such as newPhoneDestination, inside this same
        // nested graph.
        nestedGraphs()
    }
}

/**
 * Stores the categories in state and navigates to the Categories screen.
 */
fun NavController.navigateToDevicesCategories(
    categories: Map<DeviceCategory, List<DeviceInfo>>
) {
    // Must run before navigate, so DevicesCategoriesState already holds the map when the
    // destination is pushed.
    DevicesCategoriesState.setCategories(categories)
    navigate(DevicesCategoriesScreen)
}
