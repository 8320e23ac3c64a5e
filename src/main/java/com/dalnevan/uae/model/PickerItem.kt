/*
 * One picker choice, holding a numeric amount and lock and boost flags, with display text derived
 * from the amount.
 */
package com.dalnevan.uae.model

import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils

data class PickerItem(
    val value: Float,
    val locked: Boolean,
    val needBoost: Boolean
) {
    /**
     * Both strings are recomputed on every read and always pass PlanType.DATA, whatever plan the
     * picker belongs to.
     */
    val formattedValue: String
        get() = FormatUtils.formatUsage(value, PlanType.DATA)

    val unit: String
        get() = FormatUtils.resolveUsageUnit(value, PlanType.DATA, true, true)
}
