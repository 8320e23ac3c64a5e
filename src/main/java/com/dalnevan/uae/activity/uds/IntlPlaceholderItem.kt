/*
 * Composable lambda that passes the same Intl./min/SMS arguments, NORMAL status and weights 50 and
 * 100 as IntlMinSmsPlaceholderItem to PlanCard.PlanCardContent.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.plans2.PlanCard

internal val IntlPlaceholderItem: @Composable () -> Unit = {
    PlanCard.PlanCardContent(
        title = "Intl.",
        value = "XXX",
        unit = "min/SMS",
        hasUpdated = true,
        narrowPlanCardWeight = 50,
        wideProgressBarWeight = 100,
        status = PlanCard.PlanStatus.NORMAL
    )
}
