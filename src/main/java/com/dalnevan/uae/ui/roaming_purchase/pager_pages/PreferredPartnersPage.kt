/*
 * Renders one roaming-purchase pager page. It unpacks the pager UI state and passes it to the
 * shared RoamingPurchaseContent composable, together with the purchase, payment and listener state
 * supplied by the caller. Only two things are specific to this page: the supported-countries
 * string resource and the InfoCard passed in as the content slot. RestOfWorldPage has the same
 * shape but uses its own strings.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payment.ui.PaymentMethodUiState
import app.ui.infocard.InfoCard
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseListener
import roaming2.RoamingPagerUiState
import roaming2.RoamingPurchaseUiState

object PreferredPartnersPage {
    @Composable
    fun RenderContent(
        uiState: RoamingPagerUiState,
        purchaseUiState: RoamingPurchaseUiState,
        planType: BundleType,
        selectedTab: RegionGroup,
        paymentMethodUiState: PaymentMethodUiState,
        interactionListener: RoamingPurchaseListener
    ) {
        val plansByCategory = uiState.plans
        val countries = uiState.countries
        // A null selection becomes a default-constructed PlanDetails, so the shared content always
        // receives a non-null plan.
        val selectedPlan = uiState.selectedPlan ?: PlanDetails()

        RoamingPurchaseContent(
            roamingPurchaseUiState = purchaseUiState,
            planType = planType,
            selectedTab = selectedTab,
            plans = plansByCategory,
            countries = countries,
            selectedPlan = selectedPlan,
            paymentMethodUiState = paymentMethodUiState,
            interactionListener = interactionListener,
            supportedCountriesStringRes = R.string.s6_3_3_RoamingPurchase_SupportedCountries_Label_BodyPackPreferredPartners,
            content = {
                InfoCard(
                    title = stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailable_Label_Title),
                    body = stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailable_Label_Body),
                    info = stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailableCommCard_Label_Title),
                    cta = stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailableCommCard_Button_ChangePlan),
                    onClick = { interactionListener.onConfirm() }
                )
            }
        )
    }
}
