/*
 * Composable lambda that renders an Intl. card with value "PAYG" and PAYG_RATES status. It turns
 * the subtitle off and sets a narrow plan card weight of 0.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val IntlPaygRatesItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Intl.",
        value = "PAYG",
        unit = "min/SMS",
        hasSubtitle = false,
        hasUpdated = true,
        narrowPlanCardWeight = 0,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.PAYG_RATES
    )
}
