/*
 * Composable lambda that renders one plan card through PlanCard.PlanCardContent, with a fixed
 * "Data" title, "GB" unit, NORMAL status and weights of 50 and 100.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val DataGbItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Data",
        value = "XXX",
        unit = "GB",
        hasUpdated = true,
        narrowPlanCardWeight = 50,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.NORMAL
    )
}
