/*
 * Composable lambda that renders a Data card with value "Unlimited", whose lower body comes from
 * UdsComposableSingletons.dataCardBody. It passes no hasUpdated argument and uses a narrow weight
 * of 100.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val UnlimitedDataItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Data",
        value = "Unlimited",
        unit = "GB",
        lowLevelBody = UdsComposableSingletons.dataCardBody,
        narrowPlanCardWeight = 100,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.NORMAL
    )
}
