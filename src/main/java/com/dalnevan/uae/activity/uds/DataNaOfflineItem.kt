/*
 * Composable lambda that renders a Data card in OFFLINE status with value "N/A". It turns the
 * subtitle off and uses a narrow plan card weight of 20 instead of 50.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val DataNaOfflineItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Data",
        value = "N/A",
        unit = "GB",
        hasSubtitle = false,
        hasUpdated = true,
        narrowPlanCardWeight = 20,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.OFFLINE
    )
}
