/*
 * Composable lambda that renders a Local card with value "XX" and LOW status; its other arguments
 * match LocalMinSmsItem.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val LocalXxLowItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Local",
        value = "XX",
        unit = "min/SMS",
        hasUpdated = true,
        narrowPlanCardWeight = 50,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.LOW
    )
}
