/*
 * Registers the purchase-success destination for JaldeLinSuccessRoute and adds a NavController
 * call that opens it. The Device travels through DeviceNavType, and toRoute rebuilds it for
 * PurchaseSuccessContent.
 */
package devices.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalnevan.uae.feature.devices.domain.model.Device
import help.menu.HelpContextMenuActions
import app.devices.purchase.PurchaseSuccessContent
import kotlin.reflect.typeOf

fun NavGraphBuilder.addDeviceScheduleScreen(
    helpMenuActions: HelpContextMenuActions,
    onScheduleDelivery: (Device) -> Unit,
) {
    // Without this mapping the Device field has no NavType, so the route cannot be encoded or
    // decoded.
    val typeMap = mapOf(
        typeOf<Device>() to DeviceNavType
    )
    composable<JaldeLinSuccessRoute>(
        typeMap = typeMap
    ) { backStackEntry ->
        val route: JaldeLinSuccessRoute = backStackEntry.toRoute()
        PurchaseSuccessContent(
            deviceItem = route.deviceItem,
            onScheduleDelivery = onScheduleDelivery,
            helpMenuActions = helpMenuActions
        )
    }
}

fun NavController.navigateToDeviceSchedule(deviceItem: Device) {
    navigate(JaldeLinSuccessRoute(deviceItem))
}
