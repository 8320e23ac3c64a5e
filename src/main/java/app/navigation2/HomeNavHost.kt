/*
 * Hosts the home navigation graph in Compose. HomeNavHost creates a NavHost on the VirginState's
 * controller, starting at the given home route. buildHomeGraph then registers the home, plans,
 * roaming, usage-history and devices destinations into that one builder. The VirginState supplies
 * the NavHostController used for back and forward moves, and the Context used when leaving for the
 * help center. The devices graph gets its callbacks and an inner builder from here, so device
 * screens navigate through the same controller as the rest of home.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.feature.devices.navigation.devicesGraph
import com.dalnevan.uae.feature.devices.navigation.devicesListDestination
import com.dalnevan.uae.feature.devices.navigation.navigateToNewPhone
import com.dalnevan.uae.feature.devices.navigation.newPhoneDestination
import com.dalnevan.uae.ui.home.navigation.HomeGraphNavigation
import com.dalnevan.uae.ui.home.navigation.HomeNavGraph
import com.dalnevan.uae.ui.home.navigation.HomeScreensNavigation
import com.dalnevan.uae.ui.home.navigation.RoamingNavGraph
import com.dalnevan.uae.ui.home.navigation.UsageHistoryNavGraph
import com.dalnevan.uae.ui.home.navigation.addPlansDestination
import googlepay.PlanActionHandler
import devices.data.DeviceCategory

@Composable
fun HomeNavHost(
    virginState: VirginState,
    googlePayManager : PlanActionHandler,
    route: NavigationRoute.HomeNavigationRoute = NavigationRoute.HomeNavigationRoute
) {

    // The start destination must be one of the routes that buildHomeGraph registers, or NavHost
    // fails when the graph is built.
    NavHost(
        navController = virginState.navController,
        startDestination = route
    ) { buildHomeGraph(virginState = virginState, googlePayManager = googlePayManager,this) }

}
private fun buildHomeGraph(
    virginState: VirginState,
    googlePayManager : PlanActionHandler,
    navGraphBuilder: NavGraphBuilder
) {
    HomeNavGraph.addHomeGraph(navGraphBuilder, virginState)
    addPlansDestination(navGraphBuilder, virginState)
    RoamingNavGraph.addRoamingGraph(navGraphBuilder, virginState)
    HomeScreensNavigation.addDestinations(navGraphBuilder, virginState)
    UsageHistoryNavGraph.addUsageHistoryGraph(navGraphBuilder, virginState)
    HomeGraphNavigation.addGraph(
        navGraphBuilder = navGraphBuilder,
        virginState = virginState,
        googlePayManager = googlePayManager
    )
    // devicesGraph receives lambdas instead of the state, so its screens reach navigation and
    // sign-out only through these hooks. deviceNavGraphBuilder is called with a builder so the
    // list and new-phone destinations can be added.
    devicesGraph(
        navGraphBuilder = navGraphBuilder,
        navController = virginState.navController,
        onSignOut = { signOutFromHome(virginState) },
        onClearDeviceSelection = { deviceCategory ->
            clearDeviceSelection(virginState, deviceCategory)
        },
        deviceNavGraphBuilder = { builder -> buildDevicesGraph(virginState, builder) }
    )
}

/**
 * Sign-out from both the home and devices graphs goes to the same place: the help center list,
 * opened with the state's Context.
 */
private fun signOutFromHome(virginState: VirginState) {
    Navigator2.openHelpCenterList(virginState.context)
}

/**
 * The category is accepted but not read, so every category leads to the new-phone screen.
 */
private fun clearDeviceSelection(virginState: VirginState, deviceCategory: DeviceCategory) {
    navigateToNewPhone(virginState.navController)
}

private fun buildDevicesGraph(
    virginState: VirginState,
    navGraphBuilder: NavGraphBuilder
) {
    devicesListDestination(
        navGraphBuilder = navGraphBuilder,
        onNavigateUp = { navigateUpFromDevices(virginState) }
    )
    newPhoneDestination(
        navGraphBuilder = navGraphBuilder,
        onNavigateUp = { navigateUpFromDeviceDetail(virginState) },
        onSignOut = { signOutFromDevices(virginState) }
    )
}

/**
 * Both navigate-up handlers pop one entry from the back stack that the whole home graph shares.
 */
private fun navigateUpFromDevices(virginState: VirginState) {
    virginState.navController.navigateUp()
}

private fun navigateUpFromDeviceDetail(virginState: VirginState) {
    virginState.navController.navigateUp()
}

private fun signOutFromDevices(virginState: VirginState) {
    Navigator2.openHelpCenterList(virginState.context)
}
