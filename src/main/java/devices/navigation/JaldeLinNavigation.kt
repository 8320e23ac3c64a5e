/*
 * Registers the JaldeLinScreen destination and adds a NavController call that opens it for a
 * DeviceGroup. The group is carried inside JaldeLinScreenRoute, encoded by DeviceGroupNavType and
 * restored with toRoute. Every other argument is a caller callback passed straight to the screen.
 */
package devices.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.model.PlanExtraDetails
import jaldelin.JaldeLinScreen
import help.menu.HelpContextMenuActions
import kotlin.reflect.typeOf

fun NavGraphBuilder.addJaldeLinScreen(
    onBack: () -> Unit,
    onDiscoverMore: (String) -> Unit,
    onSeeSpecifications: (planExtraDetails: PlanExtraDetails) -> Unit,
    onTermsClicked: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onCardVerification: (ManagedActivityResultLauncher<Intent, ActivityResult>) -> Unit,
    onPurchaseSuccess: (Device) -> Unit
) {
    // The destination's type map is what encodes and decodes the DeviceGroup field, both for
    // navigate and for toRoute.
    val typeMap = mapOf(
        typeOf<DeviceGroup>() to DeviceGroupNavType
    )
    composable<JaldeLinScreenRoute>(
        typeMap = typeMap
    ) { backStackEntry ->
        val route: JaldeLinScreenRoute = backStackEntry.toRoute()
        JaldeLinScreen(
            deviceGroup = route.deviceGroup,
            onDiscoverMore = onDiscoverMore,
            onSeeSpecifications = onSeeSpecifications,
            onTermsClicked = onTermsClicked,
            helpMenuActions = helpMenuActions,
            onBackPressed = dropUnlessResumed { onBack() },
            onCardVerification = onCardVerification,
            onPurchaseSuccess = onPurchaseSuccess
        )
    }
}

fun NavController.navigateToJaldeLinScreen(deviceGroup: DeviceGroup) {
    navigate(JaldeLinScreenRoute(deviceGroup))
}
