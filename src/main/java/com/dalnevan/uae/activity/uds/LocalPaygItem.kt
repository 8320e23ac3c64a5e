/*
 * Composable lambda that renders a Local card with value "PAYG" and the subtitle turned off. Its
 * unit string embeds a newline between the rate and "min/SMS", and its narrow weight is 20.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val LocalPaygItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Local",
        value = "PAYG",
        unit = "AED 0.20\nmin/SMS",
        hasSubtitle = false,
        hasUpdated = true,
        narrowPlanCardWeight = 20,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.NORMAL
    )
}
