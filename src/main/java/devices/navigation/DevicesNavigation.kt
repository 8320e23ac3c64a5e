/*
 * Builds the nested devices navigation graph and the helpers that move between its screens.
 * addDevicesGraph registers the graph under MyDevicesGraphRoute, starting at the devices home
 * screen. It wires each destination's callbacks to small private functions that call NavController
 * extensions or navigateUp. Outside actions such as terms, specifications and delivery steps are
 * passed through to the destinations untouched. Callers that want the home screen to show
 * categories must fill DeviceCategoryState before navigating, as showDeviceCategories does.
 */
package devices.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.category.DevicesHomeScreen
import com.dalnevan.uae.model.PlanExtraDetails
import devicedto.DeviceCategory
import help.menu.HelpContextMenuActions

fun NavGraphBuilder.addDevicesGraph(
    navController: NavHostController,
    helpMenuActions: HelpContextMenuActions,
    onTermsClicked: () -> Unit,
    onDiscoverMore: (deviceModelId: String) -> Unit,
    onSeeSpecifications: (PlanExtraDetails) -> Unit,
    onDeviceReturnClick: () -> Unit,
    onFinalizeDelivery: (DeviceItem) -> Unit,
    onRescheduleDelivery: (DeviceItem) -> Unit,
    onCardVerification: (ManagedActivityResultLauncher<Intent, ActivityResult>) -> Unit,
    onScheduleDelivery: (Device) -> Unit,
) {
    // Entering MyDevicesGraphRoute lands on DevicesCategoriesScreen, whose type is also the key
    // that popBackStack targets after a purchase.
    navigation<MyDevicesGraphRoute>(
        startDestination = DevicesCategoriesScreen,
    ) {
        composable<DevicesCategoriesScreen> {
            // dropUnlessResumed ignores the back press unless the lifecycle is resumed, so a tap
            // during a screen transition cannot pop twice.
            DevicesHomeScreen(
                onBackPressed = dropUnlessResumed { navigateUpAction(navController) },
                onGetNewDevice = { deviceCategory ->
                    navigateToCategory(navController, deviceCategory)
                },
                onDeviceClick = { device ->
                    navigateToDevice(navController, device)
                },
                helpMenuActions = helpMenuActions
            )
        }

        addDeviceCategoryDestination(
            onBack = { navigateUpFromCategories(navController) },
            helpMenuActions = helpMenuActions,
            onDeviceClicked = { deviceGroup ->
                navigateToDeviceGroup(navController, deviceGroup)
            }
        )

        // A successful purchase does not simply go back; it rewrites the back stack so the
        // scheduling screen sits directly above home.
        addJaldeLinScreen(
            onBack = { navigateUpFromDiscover(navController) },
            onDiscoverMore = onDiscoverMore,
            onSeeSpecifications = onSeeSpecifications,
            onTermsClicked = onTermsClicked,
            helpMenuActions = helpMenuActions,
            onCardVerification = onCardVerification,
            onPurchaseSuccess = { device -> navigateToDeviceAndPopBackStack(navController, device) }
        )

        addDeviceDetailDestination(
            onBack = { navigateUpFromDeviceReturn(navController) },
            helpMenuActions = helpMenuActions,
            onDeviceReturnClick = onDeviceReturnClick,
            onFinalizeDelivery = onFinalizeDelivery,
            onRescheduleDelivery = onRescheduleDelivery,
            onSeeSpecifications = onSeeSpecifications,
        )

        // Only help actions and the scheduling callback are supplied here; no back handler is
        // wired from this graph.
        addDeviceScheduleScreen(
            helpMenuActions = helpMenuActions,
            onScheduleDelivery = onScheduleDelivery
        )
    }
}

private fun navigateUpAction(navController: NavHostController) = navController.navigateUp()

private fun navigateToCategory(
    navController: NavHostController,
    deviceCategory: DeviceCategory,
) = navController.navigateToDeviceCategory(deviceCategory)

private fun navigateToDevice(navController: NavHostController, device: DeviceItem) {
    navController.navigateToDeviceDetail(device)
}

private fun navigateUpFromCategories(navController: NavHostController) = navController.navigateUp()

private fun navigateToDeviceGroup(navController: NavHostController, deviceGroup: DeviceGroup) {
    navController.navigateToJaldeLinScreen(deviceGroup)
}

private fun navigateUpFromDiscover(navController: NavHostController) = navController.navigateUp()

private fun navigateToDeviceAndPopBackStack(navController: NavHostController, device: Device) {
    // With inclusive = false, DevicesCategoriesScreen stays and everything above it is removed, so
    // home → category → JaldeLin becomes just home, then schedule is pushed on top and back from
    // schedule returns to home.
    navController.popBackStack(
        inclusive = false,
        route = DevicesCategoriesScreen
    )
    navController.navigateToDeviceSchedule(device)
}

private fun navigateUpFromDeviceReturn(navController: NavHostController) = navController.navigateUp()

/**
 * Convenience function to show device categories
 * Sets the device categories data and navigates to the devices categories screen
 *
 * @param categories Map of device category to list of DeviceItem
 */
fun NavController.showDeviceCategories(categories: Map<DeviceCategory, List<DeviceItem>>) {
    // The map must be in DeviceCategoryState before navigate runs, so the destination finds it
    // when first composed rather than the previous or empty value.
    DeviceCategoryState.setCategories(categories)
    navigate(route = DevicesCategoriesScreen)
}

/**
 * Navigation function to go to the devices categories screen
 */
fun NavController.navigateToDevicesGraph() {
    // Unlike showDeviceCategories, this leaves DeviceCategoryState untouched, so the screen gets
    // whatever map was last set, which starts out empty.
    navigate(route = DevicesCategoriesScreen)
}
