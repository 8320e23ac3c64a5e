/*
 * Registers the device detail screen and a helper that navigates to it with a DeviceItem.
 * DeviceDetailRoute carries the item, encoded by DeviceItemNavType through the typeMap, and the
 * destination decodes it with toRoute before passing it and the caller's callbacks to
 * DeviceDetailContent.
 */
package devices.navigation

import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.detail.DeviceDetailContent
import com.dalnevan.uae.model.PlanExtraDetails
import help.menu.HelpContextMenuActions
import kotlin.reflect.typeOf

fun NavGraphBuilder.addDeviceDetailDestination(
    onBack: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onDeviceReturnClick: () -> Unit,
    onFinalizeDelivery: (DeviceItem) -> Unit,
    onRescheduleDelivery: (DeviceItem) -> Unit,
    onSeeSpecifications: (PlanExtraDetails) -> Unit
) {
    composable<DeviceDetailRoute>(
        typeMap = mapOf(typeOf<DeviceItem>() to DeviceItemNavType)
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<DeviceDetailRoute>()
        DeviceDetailContent(
            deviceItem = route.deviceItem,
            onBackPressed = dropUnlessResumed { onBack() },
            helpMenuActions = helpMenuActions,
            onReturnClick = onDeviceReturnClick,
            onFinalizeDelivery = onFinalizeDelivery,
            onRescheduleDelivery = onRescheduleDelivery,
            onSeeSpecifications = onSeeSpecifications,
        )
    }
}

fun NavController.navigateToDeviceDetail(deviceItem: DeviceItem) {
    navigate(route = DeviceDetailRoute(deviceItem))
}
