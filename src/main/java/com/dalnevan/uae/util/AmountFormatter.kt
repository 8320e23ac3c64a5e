/*
 * Extension functions that turn dates, amounts, prices, byte sizes and plan quantities into
 * display strings. Plan quantities are bytes for data types, milliseconds for voice and other
 * types, and plain counts for SMS. The PlanDetails helpers read remaining or value and hand the
 * number and unit text to PlanValueFormatter. The Long helpers do the same conversion themselves.
 * Unit words and the unlimited text come from string resources through VirginApp.getInstance(),
 * and -1 is treated as unlimited.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/* Formats a date as dd.MM.yyyy (Locale.US); returns "" for a null date. */
fun Date?.formatDate(): String {
    // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
    // callers.
    if (this == null) return ""
    return SimpleDateFormat("dd.MM.yyyy", Locale.US).format(this)
}

fun Int.formatInteger2(): String = FormatUtils.formatIntPadded(this, 1)

/* Formats an amount with US grouping: whole numbers without decimals, others with two
 * decimal places. Negative amounts are shown as zero unless allowNegative is set. */
fun Double?.formatDecimal(allowNegative: Boolean = false, zeroBranch: String? = null): String {
    if (this == null) return "0"
    // With allowNegative false, -5.0 is raised to 0.0 and prints as "0".
    val n = if (allowNegative) this else coerceAtLeast(0.0)
    val nf = NumberFormat.getInstance(Locale.US).apply {
        minimumIntegerDigits = 1
        isGroupingUsed = true
        // Fraction digits depend on whether n is whole. 1234.0 prints "1,234", while 1234.567
        // prints "1,234.57".
        if (n % 1.0 == 0.0) {
            maximumFractionDigits = 0
            minimumFractionDigits = 0
        } else {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }
    return nf.format(n)
}

fun PlanDetails?.formatRemaining(originalUnit: Boolean, showUnits: Boolean, zeroBranch: String? = null): String {
    // A null plan returns zeroBranch, or an empty string when none is given.
    if (this == null) return zeroBranch ?: ""
    // SMS and voice types put a space between number and unit, while every other type, data
    // included, joins the unit directly to the number.
    return when (type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(remaining, type, originalUnit),
                PlanValueFormatter.unitLabel(remaining, type, showUnits, originalUnit),
            )

        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL,
        PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(remaining, type, originalUnit),
                PlanValueFormatter.unitLabel(remaining, type, showUnits, originalUnit),
            )

        else ->
            String.format(
                "%s%s",
                PlanValueFormatter.formatValue(remaining, type, originalUnit),
                PlanValueFormatter.unitLabel(remaining, type, showUnits, originalUnit),
            )
    }
}

/* Unit label for a plan value given in bytes (data), milliseconds (voice) or a count (SMS). */
fun Long.unitLabel(planType: PlanType, originalUnit: Boolean = false, showUnits: Boolean): String =
    when {
        // These four data types share one branch, and bytes become gigabytes through 1024-based
        // steps, so 1073741824 bytes is exactly 1.0.
        planType == PlanType.DATA_ROAMING || planType == PlanType.DATA ||
            planType == PlanType.DATA_SOCIAL || planType == PlanType.ROAMING_PASS_DATA -> {
            val inGbValue = this / 1024.0 / 1024.0 / 1024.0
            when {
                // Unlimited (-1) always gets the GB label. 536870912 bytes (0.5) gets the MB label
                // unless showUnits forces GB.
                this == -1L -> VirginApp.getInstance().getString(R.string.label_data_unit_gb)
                inGbValue >= 1 || showUnits -> VirginApp.getInstance().getString(R.string.label_data_unit_gb)
                else -> VirginApp.getInstance().getString(R.string.label_data_unit_mb)
            }
        }
        planType == PlanType.SMS_LOCAL || planType == PlanType.SMS_INTERNATIONAL ||
            planType == PlanType.SMS_ROAMING -> VirginApp.getInstance().getString(R.string.label_sms)
        else -> when {
            // All other types land here: -1 gets the minutes label, and originalUnit picks the
            // voice-unit label only for limited values.
            this == -1L -> VirginApp.getInstance().getString(R.string.label_minutes)
            originalUnit -> VirginApp.getInstance().getString(R.string.label_voice_unit)
            else -> VirginApp.getInstance().getString(R.string.label_minutes)
        }
    }

fun Long.formatValue(planType: PlanType, showUnits: Boolean): String =
    when {
        // -1 returns the unlimited text before the type is checked, so it applies to every plan
        // type.
        this == -1L -> VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited)
        planType == PlanType.ROAMING_PASS_DATA || planType == PlanType.DATA_ROAMING ||
            planType == PlanType.DATA || planType == PlanType.DATA_SOCIAL -> {
            // This matches unitLabel's choice for the same flag. 536870912 bytes gives
            // formatDecimal(512.0) unless showUnits is set, and 1610612736 bytes gives
            // formatDecimal(1.5).
            val inMbValue = this / 1024.0 / 1024.0
            val inGbValue = inMbValue / 1024.0
            if (inGbValue < 1 && !showUnits) FormatUtils.formatDecimal(inMbValue) else FormatUtils.formatDecimal(inGbValue)
        }
        // Any type that is neither data nor SMS is read as milliseconds and divided by 60000 with
        // Long division, so 90000 ms becomes 1.
        planType == PlanType.SMS_LOCAL || planType == PlanType.SMS_INTERNATIONAL ||
            planType == PlanType.SMS_ROAMING -> FormatUtils.formatLongPadded(this, 1)
        else -> FormatUtils.formatWholeNumber((this / 60000).toDouble())
    }

fun PlanDetails?.formatPlanValue(): String {
    // value is truncated to a Long and showUnits is false, so data under one gigabyte comes out in
    // megabytes, with no unit label appended.
    if (this == null) return ""
    return value.toLong().formatValue(type, false)
}

fun PlanDetails?.formatUnitValue(
    type: PlanType,
    originalUnit: Boolean,
    showUnits: Boolean,
    zeroBranch: String?,
): String {
    if (this == null) return zeroBranch ?: ""
    // isUnlimited is checked before any type branch, so an unlimited plan yields only the
    // unlimited text. The type parameter, not the plan's own type, picks the branch.
    if (isUnlimited) return VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited)
    return when (type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )

        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL,
        PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )

        else ->
            String.format(
                "%s%s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )
    }
}

fun PlanDetails?.formatTotal(originalUnit: Boolean, showUnits: Boolean, zeroBranch: String? = null): String {
    // Same layout as formatRemaining but built from value instead of remaining.
    if (this == null) return zeroBranch ?: ""
    return when (type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )

        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL,
        PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE ->
            String.format(
                "%s %s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )

        else ->
            String.format(
                "%s%s",
                PlanValueFormatter.formatValue(value, type, originalUnit),
                PlanValueFormatter.unitLabel(value, type, showUnits, originalUnit),
            )
    }
}

/**
 * A non-null amount uses two digits, and the !! throws NullPointerException if FormatUtils returns
 * null.
 */
fun Double?.formatPrice(): String =
    if (this == null) "0" else FormatUtils.formatAmountWithDigits(this, 2)!!

fun Double?.formatDecimalOrZero(): String =
    if (this == null) "0" else FormatUtils.formatDecimal(this)!!

/**
 * A null amount with "USD" gives "USD 0".
 */
fun Double?.formatCurrency(currency: String): String =
    currency + " " + formatPrice()

/* Formats a byte count in whole terabytes, or in whole gigabytes below one terabyte. */
fun Long?.formatDataSize(): String {
    if (this == null) return ""
    val unit = 1024L
    // Integer division truncates each step. 1610612736 bytes prints "1GB", anything under
    // 1073741824 bytes prints "0GB", and 1099511627776 bytes prints "1TB".
    val inGb = this / unit / unit / unit
    val inTb = inGb / unit
    return if (inTb >= 1L) "${inTb}TB" else "${inGb}GB"
}
