/*
 * Composable lambda that passes the same fixed Data/GB arguments, NORMAL status and weights 50 and
 * 100 as DataGbItem to PlanCard.PlanCardContent.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val DataGbPlaceholderItem: @Composable () -> Unit = {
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
