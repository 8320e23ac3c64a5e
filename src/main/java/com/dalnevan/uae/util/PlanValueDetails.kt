package com.dalnevan.uae.util

import com.dalnevan.uae.model.PlanDetails

/**
 * The plan's value with its unit, read with the plan's own type (see [formatPlanValueOrUnlimited]);
 * [defaultValue] (or "") when there is no plan.
 */
fun formatValueDetails(planDetails: PlanDetails?, isUnlimited: Boolean, showUnitLabel: Boolean, defaultValue: String?): String =
    if (planDetails == null) defaultValue ?: ""
    else formatPlanValueOrUnlimited(planDetails, planDetails.type, isUnlimited, showUnitLabel, defaultValue)

/** The same for this plan, with no default. */
fun PlanDetails.formatValueDetails(isUnlimited: Boolean, showUnitLabel: Boolean): String =
    formatValueDetails(this, isUnlimited, showUnitLabel, null)
