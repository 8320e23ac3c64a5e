/*
 * Registers the device category screen in a type-safe navigation graph and adds a helper that
 * opens it. The helper builds a GetNewDevicesScreenRoute holding the category; the destination
 * reads it back with toRoute and hands it, with the caller's callbacks, to DeviceSelectionScreen.
 */
package devices.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import devices.selection.DeviceSelectionScreen
import devicedto.DeviceCategory
import help.menu.HelpContextMenuActions
import kotlin.reflect.typeOf

fun NavGraphBuilder.addDeviceCategoryDestination(
    onBack: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onDeviceClicked: (DeviceGroup) -> Unit,
) {
    // The typeMap makes navigation use DeviceCategoryNavType for the route's DeviceCategory field,
    // which has no built-in NavType.
    composable<GetNewDevicesScreenRoute>(
        typeMap = mapOf(
            typeOf<DeviceCategory>() to DeviceCategoryNavType
        ),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<GetNewDevicesScreenRoute>()
        DeviceSelectionScreen(
            deviceCategory = route.deviceCategory,
            onBackPressed = onBack,
            helpMenuActions = helpMenuActions,
            onDeviceClicked = onDeviceClicked
        )
    }
}

/**
 * The category travels inside the route, encoded through DeviceCategoryNavType.
 */
fun NavController.navigateToDeviceCategory(
    deviceCategory: DeviceCategory,
) {
    navigate(route = GetNewDevicesScreenRoute(deviceCategory = deviceCategory))
}
