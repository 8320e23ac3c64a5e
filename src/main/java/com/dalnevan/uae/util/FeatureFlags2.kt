package com.dalnevan.uae.util

import android.app.Activity
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.model.FlowInfo

/**
 * The flow the app is in (new SIM, signup, add line, postpaid...) and the switches that shape it,
 * read by name from the status flags of the current flow ([FlowManager.getFlowInfo]); a flag the
 * flow does not carry reads as off.
 */
object FeatureFlags2 {
    /** The flow flag [name]; false when the flow does not carry it. */
    @JvmStatic
    fun flag(name: String): Boolean = FlowManager.getFlowInfo().flowStatusFlags[name] as? Boolean ?: false

    @JvmStatic fun isNewSimFlow() = flag("isNewSimFlow")
    @JvmStatic fun isAddNewSimFlow() = flag("isAddNewSimFlow")
    @JvmStatic fun isAddLineFlow() = flag("isAddLineFlow")
    @JvmStatic fun isSignupFlow() = flag("isSignupFlow")
    @JvmStatic fun isNewSignupFlow() = flag("isNewSignupFlow")
    @JvmStatic fun isNewUserFlow() = flag("isNewUserFlow")
    @JvmStatic fun isPostpaidFlow() = flag("isPostpaidFlow")
    @JvmStatic fun isSessionNumberFlow() = flag("isSessionNumberFlow")
    @JvmStatic fun isInstallmentFlow() = flag("isInstallmentFlow")
    @JvmStatic fun isBundleFlow() = flag("isBundleFlow")
    @JvmStatic fun isEsimFlow() = flag("isEsimFlow")
    @JvmStatic fun isPlanFlow() = flag("isPlanFlow")
    @JvmStatic fun isMultiPlan() = flag("isMultiPlan")

    @JvmStatic fun isEnabled() = flag("isEnabled")
    @JvmStatic fun isFeatureEnabled() = flag("isFeatureEnabled")
    @JvmStatic fun isNewSimEnabled() = flag("isNewSimEnabled")
    @JvmStatic fun isGuestReservationEnabled() = flag("isGuestReservationEnabled")
    @JvmStatic fun isReservationTrackingEnabled() = flag("isReservationTrackingEnabled")
    @JvmStatic fun isFreeSimDeliveryEnabled() = flag("isFreeSimDeliveryEnabled")
    @JvmStatic fun isNewNumberFlowEnabled() = flag("isNewNumberFlowEnabled")
    @JvmStatic fun isAltNumberFlowEnabled() = flag("isAltNumberFlowEnabled")
    @JvmStatic fun isInstallmentPaymentEnabled() = flag("isInstallmentPaymentEnabled")
    @JvmStatic fun isLegalBoxEnabled() = flag("isLegalBoxEnabled")
    @JvmStatic fun isCloseMenuEnabled() = flag("isCloseMenuEnabled")
    @JvmStatic fun isSessionCheckEnabled() = flag("isSessionCheckEnabled")
    @JvmStatic fun isAnalyticsEnabled() = flag("isAnalyticsEnabled")
    @JvmStatic fun isEsimLandingHidden() = flag("isEsimLandingHidden")
    @JvmStatic fun isVanityEventEnabled() = flag("isVanityEventEnabled")

    // The customer

    @JvmStatic fun isUserLoggedIn() = UserSession.isLoggedIn()
    @JvmStatic fun isAnonymousUser() = !UserSession.isLoggedIn()
    @JvmStatic fun isAccountBlocked() = FlowManager.isBlocked()
    @JvmStatic fun isBlacklisted() = FlowManager.isCustomerBlacklisted()

    // The flow itself

    @JvmStatic fun setFlowInfo(flowInfo: FlowInfo?) = FlowManager.saveFlowInfo(flowInfo)
    @JvmStatic fun saveFlowInfo(flowInfo: FlowInfo?) = FlowManager.saveFlowInfo(flowInfo)

    /** Forgets the current flow (at sign-out). */
    @JvmStatic fun reset() = FlowManager.clearFlowInfo()

    /** Continues the current flow on its next screen. */
    @JvmStatic fun openNextScreen(activity: Activity?) { if (activity != null) FlowManager.startCurrentFlow(activity) }

    @JvmStatic
    fun saveNavigationDefinition(key: String, definition: NavigationRouteDefinition?) = FlowManager.saveNavRouteDefinition(key, definition)

    @JvmStatic
    fun saveRouteDefinition(key: String, definition: NavigationRouteDefinition?) = FlowManager.saveNavRouteDefinition(key, definition)

    /** Starts adding a SIM; [subscriptions] that are present mean numbers not yet merged. */
    @JvmStatic
    fun startAddSimFlow(activity: Activity, isMbEnabled: Boolean, subscriptions: List<*>?, isMaxReached: Boolean, isUdsLoggedIn: Boolean) =
        FlowManager.openNewSimFlow(activity, isMbEnabled, !subscriptions.isNullOrEmpty(), isMaxReached, isUdsLoggedIn)

    /** Offers a new SIM or mobile broadband line, unless the SIM limit is reached or the user is not eligible. */
    @JvmStatic
    fun showMobileBroadbandPrompt(activity: Activity, isMbEnabled: Boolean, hasMobileBroadband: Boolean, isMaxReached: Boolean, isEligible: Boolean) {
        if (isEligible) FlowManager.openNewSimFlow(activity, isMbEnabled && !hasMobileBroadband, false, isMaxReached, true)
    }

    /** A SIM order in progress (nothing sends one yet): reopens the new-SIM flow for that line. */
    @JvmStatic
    fun showPrompt(activity: Activity, isMbEnabled: Boolean, simType: String, orderId: String, orderStatus: String) =
        FlowManager.openNewSimFlow(activity, isMbEnabled, false, false, true)
}
