/*
 * The home cards report back through this interface. The retry callbacks each re-request one
 * card's data after a failure. The click callbacks carry the model the tapped card showed, such as
 * the balance, plan details, loyalty profile and tiers, or device categories.
 */
package app.homepage

import app.home.domain.GroupButtonType
import app.model.marketing.NumberDetails
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import devicedto.DeviceCategory

/** What the home screen's cards report back to the screen (homepage.HomeScreen implements it). */
interface HomeScreenListener {
    /**
     * onDorneTixOpen and onDorneTixGet both receive the card's whole UI state, so the two buttons
     * are told apart by the method called, not by its argument.
     */
    fun onDorneTixOpen(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState)
    fun onAddOnClicked(planType: PlanType)
    fun onDorneTixGet(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState)
    fun onMarketingCardClicked()
    fun onRetryMarketingCard()
    fun onRetry()
    fun onDeviceHelpClicked()
    fun onCloseCardClicked()
    fun onRetryLoyalty()
    fun onBalanceClicked(balance: Balance)
    fun onRetryServices()
    fun onNumbersClicked()
    fun onPlanExtraDetailsClicked(details: PlanExtraDetails)
    fun onRetryNumbers()
    fun onRetryMobileBroadband()
    fun onOpenBroadbandClicked()
    fun onCopyImeiClicked(imei: String)
    fun onGroupsButtonClicked(buttonType: GroupButtonType)
    fun onCancelHibernationClicked()
    fun onCopyNumberClicked(number: String)
    fun onRenewPlanClicked()
    fun onChangePlanClicked(isRenewal: Boolean)
    fun onLoyaltyClicked(profile: LoyaltyProfile, tiers: LoyaltyTiers)
    fun onCancelPlanChangeClicked()
    fun fetchPlanDetails()
    fun onObteRexClicked()
    fun onRetrySubscriptions()
    /**
     * Tap, edit, options and selection each get the same NumberDetails through separate methods.
     * onNumberTagChanged also passes the new tag text.
     */
    fun onNumberClicked(number: NumberDetails)
    fun onTopUpClicked()
    fun onPromotionsClicked()
    fun onNumberEdit(number: NumberDetails)
    fun onNumberOptionsClicked(number: NumberDetails)
    fun onNumberSelected(number: NumberDetails)
    fun onPausePlanHelpClicked()
    /**
     * The map groups items by device category, so the receiver gets the grouping already done.
     */
    fun onDevicesClicked(categories: Map<DeviceCategory, List<DeviceItem>>)
    fun onManageNumbersClicked()
    fun onSettingsClicked()
    fun onExploreClicked()
    fun onNumberTagChanged(number: NumberDetails, tag: String)
    fun onRetryWallet()
    /**
     * isEnable carries the switch position the user set.
     */
    fun onAutoRenewalToggled(isEnable: Boolean)
}
