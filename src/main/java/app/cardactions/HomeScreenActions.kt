/*
 * Declares the callbacks that callers invoke on a home screen handler: incoming data such as
 * loyalty, balance, marketing, plan extras and grouped subscriptions; loading and error toggles;
 * and user clicks and navigation. Each method returns Unit, so any result must come back through
 * state the implementation keeps. onStart and onStop suggest a lifecycle pair, but nothing here
 * enforces a call order.
 */
package app.cardactions

import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import devices.data.DeviceCategory
import app.home.domain.GroupButtonType
import app.model.marketing.NumberDetails
import app.model2.DeviceInfo

interface HomeScreenActions {

    /**
     * loyaltyTiers is nullable, so implementations must handle a profile that arrives without tier
     * data.
     */
    fun showLoyalty(loyaltyProfile: LoyaltyProfile, loyaltyTiers: LoyaltyTiers?)
    fun setFullScreenLoading(loading: Boolean)
    fun showError(error: String?)
    fun showBalance(balance: Balance)
    fun setLoading(loading: Boolean)
    fun onDorneTixClicked()
    fun onErrorDismissed()
    fun onViewLoyaltyClicked()
    /**
     * The link is passed separately from the details, so the handler uses the given link rather
     * than reading one from them.
     */
    fun onMarketingActionClicked(marketingDetails: NumberDetails, link: String)
    fun onMarketingViewed(marketingDetails: NumberDetails)
    fun onMarketingLoaded(numberDetails: NumberDetails)
    fun onMarketingDismissed(marketingDetails: NumberDetails)
    fun showDorneTixCard(dorneTixHomeWidgetUiState: DorneTixHomeScreeCardUiState)
    /**
     * Hiding takes the same card state as showing, so the implementation can tell which card to
     * remove.
     */
    fun hideDorneTixCard(dorneTixHomeWidgetUiState: DorneTixHomeScreeCardUiState)
    fun onRetry()
    fun onPlanTypeSelected(planType: PlanType)
    fun onLoginClicked()
    fun onSwitchAccountClicked()
    fun onNotificationsClicked()

    fun onStart()
    fun onStop()
    fun onCloseGroupsClicked()
    fun onRefreshRequested()
    fun onGroupsClicked()
    fun onGroupButtonClicked(groupButtonType: GroupButtonType)
    fun onPayBillClicked()
    fun onTopUpClicked()
    fun onDeeplinkClicked(deeplink: String)
    fun onMarketingClicked(marketingDetails: NumberDetails)
    fun onBackPressed()
    fun onAccountClicked()
    fun onPlansClicked()
    fun onInternationalClicked()
    fun onProfileClicked()
    fun onSettingsClicked()
    fun onHelpClicked()
    fun onChatClicked()
    fun onDataUsageClicked()
    /**
     * Null is allowed here, so implementations must cope with missing extra details.
     */
    fun onPlanExtraDetailsLoaded(planExtraDetails: PlanExtraDetails?)
    fun onPlanPauseClicked()
    fun onSeeAllClicked()
    /**
     * Devices arrive already grouped by DeviceCategory; an empty map is allowed by the type.
     */
    fun updateSubscriptionsByCategory(subscriptionsByCategory: Map<DeviceCategory, List<DeviceInfo>>)
}
