/*
 * Renders a selectable list of roaming plans from a map of plan lists, in one of two layouts
 * chosen by isPass. Pass mode reads only the "roaming_pass" entry and titles each option by its
 * validity. Pack mode treats each map key as a validity count and draws a heading per key,
 * followed by that key's plans. Each option is marked selected when its id equals selectedId, and
 * a tap reports the plan through onPlanSelected.
 */
package com.dalnevan.uae.ui.roaming_purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.uds.AppTypography
import app.ui.infocard.PlanOption

@Composable
fun PlanList(
    isPass: Boolean = false,
    selectedId: Int,
    plans: Map<String, List<PlanDetails>>,
    showTotal: Boolean = true,
    onPlanSelected: (PlanDetails) -> Unit,
) {
    if (isPass) {
        Text(
            text = stringResource(R.string.s6_3_2_RoamingPurchase_PassCard_Label_Validity),
            style = AppTypography.button14SemiBold
        )
        Spacer(Modifier.height(8.dp))
        // A missing "roaming_pass" key yields no options, but the heading above is still drawn.
        plans.getOrDefault("roaming_pass", emptyList()).forEach { plan ->

            val title = pluralStringResource(
                R.plurals.s6_3_2_RoamingPurchase_PassCard_Label_ValidFor,
                plan.validity.toInt(),
                plan.validity.toInt()
            )

            // showTotal picks the total price or the price without VAT, for example a plan with
            // showTotal false shows its pre-VAT figure.
            val subtitlePriceLabel =
                if (showTotal) plan.price.totalPriceFormatted else plan.price.originalPriceWithoutVATFormatted

            PlanOption(
                title = title,
                price = "AED $subtitlePriceLabel",
                selected = plan.id == selectedId,
                onClick = { onPlanSelected(plan) }
            )
        }
    } else {
        // Headings follow the map's iteration order. Each key must be numeric text, since
        // String.toInt throws NumberFormatException otherwise.
        plans.forEach { (validity, list) ->

            Text(
                text = pluralStringResource(
                    R.plurals.s6_3_3_RoamingPurchase_PackCard_Label_PacksValidity,
                    validity.toInt(),
                    validity.toInt()
                ),
                style = AppTypography.button14SemiBold
            )
            Spacer(Modifier.height(8.dp))
            list.forEach { plan ->

                val subtitlePriceLabel = if (isPass) {
                    if (showTotal) plan.price.totalPriceFormatted else plan.price.originalPriceWithoutVATFormatted
                } else {
                    // Packs always show the total price, whatever showTotal is.
                    plan.price.totalPriceFormatted
                }

                PlanOption(
                    title = plan.valueFormatted + " " + plan.unitFormatted,
                    price = "AED $subtitlePriceLabel",
                    selected = plan.id == selectedId,
                    onClick = {
                        selectPackPlan(onPlanSelected, plan)
                    }
                )
            }
        }
    }

    // This bottom gap is added after both layouts, even when no plans are drawn.
    Spacer(Modifier.height(24.dp))
}

/**
 * Forwards the tapped plan unchanged to the caller's callback.
 */
private fun selectPackPlan(
    onPlanSelected: (PlanDetails) -> Unit,
    plan: PlanDetails,
) {
    onPlanSelected(
        plan
    )
}
