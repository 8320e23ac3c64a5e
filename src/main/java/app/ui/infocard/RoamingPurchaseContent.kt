/*
 * Renders the body of one roaming purchase tab from values passed in, and keeps no state of its
 * own. Every tap goes to the listener, and the caller recomposes with the new selection. The buy
 * button's enabled state comes from the payment state and the plan lists given here.
 */
package app.ui.infocard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.ui.roaming_purchase.ActivateOptions
import com.dalnevan.uae.ui.roaming_purchase.PlanList
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseListener
import roaming2.RoamingPlanDetails
import roaming2.RoamingPurchaseUiState
import java.util.Date

/**
 * The plans of one roaming tab, the start-date choice on the pass tab (OuterRegionGroup), the
 * payment method and the buy button. Every choice goes to [interactionListener].
 */
@Composable
fun renderRoamingPurchaseContent(
    uiState: RoamingPurchaseUiState,
    planType: BalanceType,
    roamRegionGroup: RegionGroup,
    planGroups: Map<String, List<PlanDetails>>,
    disableTabSwitch: Boolean,
    selectedPlanDetails: PlanDetails,
    showPriceWithVat: Boolean,
    selectedDate: Date?,
    roamingPlan: RoamingPlanDetails?,
    interactionListener: RoamingPurchaseListener,
) {
    // Only the outer region group offers the choice of start date.
    val isPass = roamRegionGroup == RegionGroup.OuterRegionGroup
    PlanList(isPass, selectedPlanDetails.id, planGroups, showPriceWithVat) { plan ->
        interactionListener.onPlanSelected(plan, roamRegionGroup)
    }
    // The spacer is inside this branch, so tabs without date options get no extra gap before the
    // payment text.
    if (isPass) {
        // Choosing "activate later" and tapping its date link opens the date dialog (onBackClicked).
        ActivateOptions({ interactionListener.onTabSelected(it) }, { interactionListener.onBackClicked() }, selectedDate)
        Spacer(modifier = Modifier.height(24.dp))
    }
    // This is read once per composition. When it is null, the buy button below stays disabled.
    val paymentMethod = uiState.paymentMethodUiState.defaultPaymentMethod
    // Tapping the method opens the payment selection for the selected plan's price.
    Text(
        text = uiState.paymentMethodUiState.paymentMethodText,
        modifier = Modifier.clickable { interactionListener.onAmountEntered(selectedPlanDetails.price.totalPrice.toDouble()) },
        style = AppTypography.button14SemiBold()
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The button is enabled only when a default method exists and the selected plan equals one of
    // the plans in planGroups. A selection missing from every group cannot be bought. The let in
    // onClick gives the listener the method as non-null.
    ActionButton.FilledButton(
        text = stringResource(R.string.s6_3_2_RoamingPurchase_Button_Buy),
        modifier = Modifier.fillMaxWidth(),
        enabled = paymentMethod != null && planGroups.values.any { plans -> selectedPlanDetails in plans },
        onClick = { paymentMethod?.let { interactionListener.onPurchaseRequested(selectedPlanDetails, it, roamRegionGroup) } }
    )
}
