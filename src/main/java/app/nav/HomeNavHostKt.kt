/*
 * Builds the home section's Compose navigation: HomeNavHost creates a NavHost on the controller
 * held in HomeNavState and delegates graph setup to buildNavGraph. That function registers the
 * home, plans, roaming, payment, usage history, payment methods and devices destinations. The
 * devices callbacks and the help-menu actions are thin wrappers that call AppNavigator with the
 * state's Context. Data flows one way here: screens raise callbacks and the wrappers open other
 * screens or activities.
 */
package app.nav

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import googlepay.PlanActionHandler as GooglePayManager
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.ui.home.navigation.addHomeGraph
import com.dalnevan.uae.ui.home.navigation.addPaymentDestination
import com.dalnevan.uae.ui.home.navigation.addPaymentMethodsDestination
import com.dalnevan.uae.ui.home.navigation.addPlansDestination
import com.dalnevan.uae.ui.home.navigation.addRoamingGraph
import com.dalnevan.uae.ui.home.navigation.addUsageHistoryGraph
import devices.navigation.addDevicesGraph
import help.menu.HelpContextMenuActions
import help.menu.HelpContextMenuBuilder

@Composable
 fun HomeNavHost(
    virginState: HomeNavState,
    googlePayManager: GooglePayManager,
    route: NavigationRoute.HomeNavigationRoute = NavigationRoute.HomeNavigationRoute,

) {

    // The NavHost uses the controller from HomeNavState, so screens navigating through that same
    // state share this back stack.
    NavHost(
        navController = virginState.navController,
        startDestination = route
    ) {
        // The NavHost lambda's receiver is the NavGraphBuilder, passed on explicitly so the
        // registrations can live in a plain function.
        buildNavGraph(
            virginState = virginState,
            googlePayManager = googlePayManager,
            builder = this
        )
    }
}

private fun buildNavGraph(
    virginState: HomeNavState,
    googlePayManager: GooglePayManager,
    builder: NavGraphBuilder,
) {
    builder.addHomeGraph(virginState = virginState)
    builder.addPlansDestination(virginState = virginState)
    builder.addRoamingGraph(virginState = virginState)
    builder.addPaymentDestination(virginState = virginState)
    builder.addUsageHistoryGraph(virginState = virginState)
    // Only the payment methods destination receives googlePayManager; every other destination gets
    // only the state.
    builder.addPaymentMethodsDestination(virginState = virginState , googlePayManager = googlePayManager)
    builder.addDevicesGraph(
        navController = virginState.navController,
        helpMenuActions = buildFaq(virginState.context, "devices"),
        onTermsClicked = {
            openHomeScreen(virginState)
        },
        onDiscoverMore = { termsUrl ->
            openUrl(virginState, termsUrl)
        },
        onSeeSpecifications = { devicesDetails ->
            openPlanDetails(virginState, devicesDetails)
        },
        onDeviceReturnClick = {
            openAccount(virginState)
        },
        onFinalizeDelivery = { item ->
            openDeviceDetails(virginState, item)
        },
        onRescheduleDelivery = { device ->
            openDeviceOrder(virginState, device)
        },
        onCardVerification = { activityResult ->

            launchActivityResult(
                virginState,
                activityResult
            )
        },
        onScheduleDelivery = { device ->
            openDeviceDelivery(virginState, device)
        }

    )
}

/**
 * Each builder action launches an AppNavigator screen with the given Context; faqAction forwards
 * the slug it receives to openFaq.
 */
fun buildFaq(context: Context, faqSlug: String): HelpContextMenuActions = HelpContextMenuBuilder()
    .faqSlug(faqSlug)
    .faqAction { openFaq(context, it) }
    .contactUsAction { openSupport(context) }
    .appFeedbackAction { openCallUs(context) }
    .accessibilityAction { openWhatsApp(context) }
    .build()


private fun openFaq(context: Context, slug: String) {
    AppNavigator.openHelpCenterRouter(
        context,
        slug
    )
}

private fun openSupport(context: Context) {
    AppNavigator.openContactUs(
        context
    )
}

/**
 * Despite the name, this opens the help center feedback screen.
 */
private fun openCallUs(context: Context) {
    AppNavigator.openHelpCenterFeedback(
        context
    )
}


/**
 * Despite the name, this opens accessibility settings.
 */
private fun openWhatsApp(context: Context) {
    AppNavigator.openAccessibilitySettings(
        context
    )
}



/**
 * Despite the name, this opens terms and conditions; it is wired to the devices terms callback.
 */
private fun openHomeScreen(virginState: HomeNavState) {
    AppNavigator.openTermsAndConditions(virginState.context)
}

private fun openUrl(virginState: HomeNavState, url: String) {
    AppNavigator.openUrl(virginState.context, url)
}

private fun openPlanDetails(virginState: HomeNavState, devicesDetails: PlanExtraDetails) {
    AppNavigator.openIPhoneDeviceDetails(virginState.context, devicesDetails)
}

/**
 * Opens chat, used for the device return callback.
 */
private fun openAccount(virginState: HomeNavState) {
    AppNavigator.openChat(virginState.context)
}

/**
 * Throws NullPointerException when the item has no deliveryType.
 */
private fun openDeviceDetails(virginState: HomeNavState, device: DeviceItem) {
    AppNavigator.openGetSimNow(virginState.context, deliveryType = device.deliveryType!!)
}

/**
 * Makes the same call as openDeviceDetails, with the same null rule.
 */
private fun openDeviceOrder(virginState: HomeNavState, device: DeviceItem) {
    AppNavigator.openGetSimNow(virginState.context, deliveryType = device.deliveryType!!)
}

/**
 * The Compose-owned launcher is passed through so the card verification result returns to the
 * screen that registered it.
 */
private fun launchActivityResult(
    virginState: HomeNavState,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    AppNavigator.openCardVerification(virginState.context, activityResult)
}

/**
 * Both devicePlan.extraDetails and its deliveryType must be non-null, or a NullPointerException is
 * thrown.
 */
private fun openDeviceDelivery(virginState: HomeNavState, device: Device) {
    AppNavigator.openGetSimNow(
        virginState.context,
        deliveryType = device.devicePlan.extraDetails!!.deliveryType!!
    )
}
