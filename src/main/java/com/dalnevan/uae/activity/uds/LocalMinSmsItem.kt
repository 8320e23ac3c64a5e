/*
 * Composable lambda that passes a fixed "Local" title, "min/SMS" unit, NORMAL status and weights
 * 50 and 100 to PlanCard.PlanCardContent.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val LocalMinSmsItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Local",
        value = "XXX",
        unit = "min/SMS",
        hasUpdated = true,
        narrowPlanCardWeight = 50,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.NORMAL
    )
}
