/*
 * Composable lambda that passes the same Local/min/SMS arguments, NORMAL status and weights 50 and
 * 100 as LocalMinSmsItem to PlanCard.PlanCardContent.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val LocalPlaceholderItem: @Composable () -> Unit = {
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
