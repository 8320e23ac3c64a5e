/*
 * Turns a Float plan quantity into display text for a PlanType: bytes for the four data types, a
 * count for SMS and milliseconds for the rest. formatValue gives the number and unitLabel the
 * matching word. formatWithSign calls both with the same value and joins them behind a plus sign.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.enums.PlanType

object PlanValueFormatter {
    fun formatValue(value: Float, planType: PlanType, hideUnitLabels: Boolean): String {
        return when {
            // -1 means unlimited for every type and skips any unit conversion.
            value == -1f -> VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited)
            planType == PlanType.ROAMING_PASS_DATA || planType == PlanType.DATA_ROAMING ||
                    planType == PlanType.DATA || planType == PlanType.DATA_SOCIAL -> {
                val inMbValue = value / 1024.0 / 1024.0
                val inGbValue = inMbValue / 1024.0
                when {
                    // hideUnitLabels forces gigabytes, so 536870912 bytes prints via
                    // formatDecimal(0.5) rather than formatDecimal(512.0).
                    hideUnitLabels || inGbValue >= 1 -> FormatUtils.formatDecimal(inGbValue)
                    else -> FormatUtils.formatDecimal(inMbValue)
                }
            }
            planType == PlanType.SMS_LOCAL || planType == PlanType.SMS_INTERNATIONAL ||
                    planType == PlanType.SMS_ROAMING -> FormatUtils.formatWholeNumber(value.toDouble())
            else -> {
                // Float division keeps the fraction, so 90000 ms gives 1.5 before
                // formatWholeNumber.
                val minutes = (value / 60000).toDouble()
                FormatUtils.formatWholeNumber(minutes)
            }
        }
    }

    fun unitLabel(value: Float, planType: PlanType, originalUnit: Boolean, hideUnitLabels: Boolean): String {
        return when {
            planType == PlanType.DATA_ROAMING || planType == PlanType.DATA ||
                    planType == PlanType.DATA_SOCIAL || planType == PlanType.ROAMING_PASS_DATA -> {
                val inMbValue = value / 1024.0 / 1024.0
                val inGbValue = inMbValue / 1024.0
                when {
                    // Zero and -1 take the GB label, so an empty or unlimited data value never
                    // shows MB.
                    value == -1f || value == 0f -> VirginApp.getInstance().getString(R.string.label_data_unit_gb)
                    inGbValue >= 1 || hideUnitLabels -> VirginApp.getInstance().getString(R.string.label_data_unit_gb)
                    else -> VirginApp.getInstance().getString(R.string.label_data_unit_mb)
                }
            }
            planType == PlanType.SMS_LOCAL || planType == PlanType.SMS_INTERNATIONAL ||
                    planType == PlanType.SMS_ROAMING -> VirginApp.getInstance().getString(R.string.label_sms)
            else -> when {
                value == -1f -> VirginApp.getInstance().getString(R.string.label_minutes)
                originalUnit -> VirginApp.getInstance().getString(R.string.label_voice_unit)
                else -> VirginApp.getInstance().getString(R.string.label_minutes)
            }
        }
    }

    fun formatWithSign(value: Float, planType: PlanType, hideUnitLabels: Boolean, originalUnit: Boolean): String {
        val formattedValue = formatValue(value, planType, hideUnitLabels)
        val unit = unitLabel(value, planType, originalUnit, hideUnitLabels)
        // No space separates number and unit, for example "+" then the number then the label.
        return String.format("+%s%s", formattedValue, unit)
    }
}
