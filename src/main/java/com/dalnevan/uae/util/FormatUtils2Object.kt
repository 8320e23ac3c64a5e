package com.dalnevan.uae.util

import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType

/** The plan value and amount formatters (FormatUtils2.kt, [FormatUtils]) under the name callers use. */
object FormatUtils2 {
    @JvmStatic
    fun formatPlanValueOrUnlimited(planDetails: PlanDetails?, type: PlanType, isUnlimited: Boolean, showUnitLabel: Boolean, defaultValue: String?): String =
        com.dalnevan.uae.util.formatPlanValueOrUnlimited(planDetails, type, isUnlimited, showUnitLabel, defaultValue)

    /** An amount with two decimals; a missing amount shows as 0. */
    @JvmStatic
    fun formatAmount(amount: Double?): String = FormatUtils.formatAmount(amount ?: 0.0)
}
