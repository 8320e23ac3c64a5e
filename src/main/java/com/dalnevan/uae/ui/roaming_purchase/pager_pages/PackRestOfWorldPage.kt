/*
 * Renders the rest-of-world pack page of the roaming purchase pager and follows the same path as
 * the preferred-partners page. Plans, countries and plan details are read from the UI state and
 * handed, with the callbacks, payment state and listener, to RoamingPurchaseContent. It differs in
 * its rest-of-world supported-countries label and the out-of-zone strings on its not-available
 * card, whose button still starts the change-plan flow.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.RegionFilter
import com.dalnevan.uae.ui.roaming_purchase.PurchaseInteractionListener
import components.RoamingNotAvailableCard
import app.payment.ui.PaymentMethodUiState
import roamingstate.PagerCallbacks
import roaming2.RoamingPurchaseUiState
@Composable
fun PackRestOfWorldScreen(
    uiState: RoamingPurchaseUiState,
    purchaseUiState: PagerCallbacks,
    planType: BalanceType,
    selectedTab: RegionFilter,
    paymentMethodUiState: PaymentMethodUiState,
    interactionListener: PurchaseInteractionListener
) {
    // Plans and countries go through unchanged, while planType and selectedTab reach
    // RoamingPurchaseContent as segment and tab.
    val plans = uiState.plans
    val countries = uiState.countries
    // When the state holds no plan details, a default PlanDetails is used, which keeps summaryData
    // non-null.
    val planDetails = uiState.planDetails ?: PlanDetails()
    RoamingPurchaseContent(
        purchaseUiState = purchaseUiState,
        segment = planType,
        tab = selectedTab,
        plans = plans,
        countries = countries,
        listeners = interactionListener,
        supportedCountriesLabel = R.string.s6_3_3_RoamingPurchase_SupportedCountries_Label_BodyPackRestOfWorld,
        summaryData = planDetails,
        paymentMethodUiState = paymentMethodUiState,
        notAvailableContent = {
            RoamingNotAvailableCard(
                stringResource(R.string.s6_3_2_RoamingPurchase_outZoneNotAvailable_Label_Title),
                stringResource(R.string.s6_3_2_RoamingPurchase_outZoneNotAvailable_Label_Body),
                stringResource(R.string.s6_3_2_RoamingPurchase_outZoneNotAvailableCommCard_Label_Title),
                stringResource(R.string.s6_3_2_RoamingPurchase_outZoneNotAvailableCommCard_Button_ChangePlan),
                { interactionListener.proceedToChangePlanFlow() }
            )
        }
    )
}
