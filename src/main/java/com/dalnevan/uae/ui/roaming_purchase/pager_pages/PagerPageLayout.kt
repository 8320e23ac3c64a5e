/*
 * Builds the scrollable body of the roaming purchase screen: a tappable headline that opens an
 * explanation dialog, a supported-countries section, and then either the plan list with an
 * optional VAT price toggle or caller-supplied fallback content. The caller supplies the plans,
 * the selection and the listener. The only local state is the VAT flag and the dialog state, while
 * the paused-plan flag is read from a shared state holder's flow. Category and plan actions are
 * forwarded to the RoamingPurchaseListener rather than handled here.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.uds.TextStyles.body14Regular
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseListener
import app.html.parseSimpleHtml
import state.PlanDetailsStateHolder
import app.payment.ui.PaymentMethodUiState
import app.ui.infocard.SupportedCountriesSection
import app.ui.infocard.renderRoamingPurchaseContent
import app.ui.infocard.renderVatToggle
import dialogui.RoamingExplanationDialog
import roaming2.RoamingPlanDetails
import roaming2.RoamingPurchaseUiState
import java.util.Date

/**
 * The countries.size value is the format argument for both the headline string and the
 * supported-countries string. The content lambda is rendered only when the plan list is not shown.
 */
@Composable
fun RoamingPurchaseContent(
    roamingPurchaseUiState: RoamingPurchaseUiState,
    planType: BundleType,
    selectedTab: RegionGroup,
    plans: Map<String, List<PlanDetails>>,
    countries: List<Country>,
    selectedPlan: PlanDetails,
    paymentMethodUiState: PaymentMethodUiState,
    interactionListener: RoamingPurchaseListener,
    @StringRes supportedCountriesStringRes: Int,
    disableTabSwitch: Boolean = false,
    isRoamingListVisible: Boolean = true,
    selectedDate: Date? = null,
    roamingPlan: RoamingPlanDetails? = null,
    content: @Composable () -> Unit = {},
) {
    // Collection is lifecycle-aware, so updates pause while the lifecycle is below STARTED. A
    // paused plan hides the plan list even when plans exist.
    val planDetailsUiState =
        PlanDetailsStateHolder.planDetailsStateFlow.collectAsStateWithLifecycle()

    // The flag starts false, so prices first appear without VAT. Because it uses remember rather
    // than rememberSaveable, it resets to false when the activity is recreated.
    var showPriceWithVat by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val moreInfoDialogState = rememberDialogState()

    // Padding is applied before verticalScroll, so the 16dp side inset sits outside the scrolling
    // area and stays fixed while the column scrolls.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Headline
        Text(
            // Parse simple HTML from the string resource
            text = parseSimpleHtml(stringResource(
                R.string.s6_3_2_RoamingPurchase_Label_Header,
                countries.size
            )),
            modifier = Modifier.clickable {
                // Showing the dialog state only flips its visibility; the isVisible check at the
                // bottom of the Column is what actually composes the dialog.
                moreInfoDialogState.show()},
            style = body14Regular,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // RoamingPurchase Supported countries
        SupportedCountriesSection(
            bodyText = stringResource(supportedCountriesStringRes,countries.size),
            onActionClick = { interactionListener.onCategorySelected(selectedTab) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Package Details
        if (plans.isNotEmpty() && isRoamingListVisible && !planDetailsUiState.value.isPlanPaused) {
            // All three conditions must hold for the list to appear. For example, an empty plans
            // map, isRoamingListVisible set to false, or a paused plan each send rendering to
            // content() instead.
            renderRoamingPurchaseContent(
                uiState = roamingPurchaseUiState,
                planType = planType,
                roamRegionGroup = selectedTab,
                planGroups = plans,
                disableTabSwitch = disableTabSwitch,
                selectedPlanDetails = selectedPlan,
                showPriceWithVat = showPriceWithVat,
                selectedDate = selectedDate,
                roamingPlan = roamingPlan,
                interactionListener = interactionListener,
                )
            Spacer(modifier = Modifier.height(16.dp))
            // VAT toggle only for the outer region group when no roaming plan is given
            if (roamingPlan == null && selectedTab == RegionGroup.OuterRegionGroup) {
                // The toggle writes back into showPriceWithVat, which recomposes the list above
                // with the other price mode. The same flag drives both widgets, so they cannot
                // disagree.
                renderVatToggle(
                    showPriceWithVat = showPriceWithVat,
                    onShowPriceWithVatChanged = {  showPriceWithVat = it },
                )
            }
        } else {
            // This fallback slot replaces both the plan list and the VAT toggle.
            content()
        }
        // The dialog receives the current selectedTab, so its explanation follows whichever region
        // group is active when it opens.
        if (moreInfoDialogState.isVisible) {
            RoamingExplanationDialog(
                selectedTab, moreInfoDialogState
            )
        }
    }
}
