/*
 * Turns dates, money amounts and plan allowances into display strings. Plan values go through
 * formatPlanValue, which picks a scale by PlanType, and getUnitLabel, which picks a matching unit
 * resource. formatValueWithUnit joins the two and passes its showUnitLabel flag to both, so a data
 * amount forced into gigabytes also gets the gigabyte label. The PlanDetails formatters instead
 * hand amount and unit to PlanTextFormatter and differ only in which field they read, which flag
 * they pass and whether a space separates the parts. Resource strings are read through
 * VirginApp.getInstance().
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
import kotlin.math.max as normalizeAmount

/**
 * A new SimpleDateFormat is built on each call; null gives an empty string, otherwise the day,
 * full English month name and year.
 */
fun formatDateLong(date: Date?): String {
    return if (date != null) SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(date) else ""
}

fun formatDateDotted(date: Date?): String {
    return if (date == null) "" else SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date)
}

fun formatInteger2(number: Int): String {
    return FormatUtils.formatIntPadded(number, 1)
}

/**
 * Null gives "0", and unless skipPadding is set, negatives are clamped to zero first. Whole values
 * print without decimals and others with exactly two, grouped US-style: 1234.0 gives "1,234",
 * 1234.5 gives "1,234.50", and -3.5 gives "0", or "-3.50" with skipPadding.
 */
fun Double?.formatNumber(skipPadding: Boolean = false, defaultValue: String? = null): String {
    if (this == null) return "0"

    val number = if (skipPadding) this else normalizeAmount(this, 0.0)
    val numberFormat = NumberFormat.getInstance(Locale.US)
    numberFormat.minimumIntegerDigits = 1
    numberFormat.isGroupingUsed = true

    if (number % 1.0 == 0.0) {
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 0
    } else {
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
    }

    return numberFormat.format(number)
}

/**
 * Reads the remaining field. SMS and voice types put a space between amount and unit, and every
 * other type, data included, runs them together. skipPadding goes to PlanTextFormatter for both
 * the amount and the unit, and null returns defaultValue or "".
 */
fun PlanDetails?.formatRemainingDetail(
    skipPadding: Boolean,
    showUnitLabel: Boolean,
    defaultValue: String? = null
): String {
    if (this == null) return defaultValue ?: ""

    val text = when (this.type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(this.remaining, this.type, skipPadding),
                PlanTextFormatter.getUnitLabel(this.remaining, this.type, showUnitLabel, skipPadding)
            )
        }
        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL, PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(this.remaining, this.type, skipPadding),
                PlanTextFormatter.getUnitLabel(this.remaining, this.type, showUnitLabel, skipPadding)
            )
        }
        else -> {
            String.format(
                "%s%s",
                PlanTextFormatter.getAmountText(this.remaining, this.type, skipPadding),
                PlanTextFormatter.getUnitLabel(this.remaining, this.type, showUnitLabel, skipPadding)
            )
        }
    }

    return text
}

/**
 * For data types, -1 gives the GB label. Other values are read as bytes and divided by 1024 three
 * times, so 536870912 is 0.5 and gives the MB label unless showUnitLabel forces GB. SMS types give
 * label_sms whatever the value. All other types give label_minutes, except that isUnlimited with a
 * value other than -1 gives label_voice_unit.
 */
fun Long.getUnitLabel(planType: PlanType, isUnlimited: Boolean = false, showUnitLabel: Boolean): String {
    if (planType == PlanType.DATA_ROAMING || planType == PlanType.DATA || planType == PlanType.DATA_SOCIAL || planType == PlanType.ROAMING_PASS_DATA) {
        if (this == -1L) {
            return VirginApp.getInstance().getString(R.string.label_data_unit_gb)
        } else {
            val gb = (this.toDouble() / 1024 / 1024 / 1024)
            if (gb >= 1 || showUnitLabel) {
                return VirginApp.getInstance().getString(R.string.label_data_unit_gb)
            } else {
                return VirginApp.getInstance().getString(R.string.label_data_unit_mb)
            }
        }
    } else if (planType == PlanType.SMS_LOCAL || planType == PlanType.SMS_INTERNATIONAL || planType == PlanType.SMS_ROAMING) {
        return VirginApp.getInstance().getString(R.string.label_sms)
    } else {
        if (this == -1L) {
            return VirginApp.getInstance().getString(R.string.label_minutes)
        } else if (isUnlimited) {
            return VirginApp.getInstance().getString(R.string.label_voice_unit)
        } else {
            return VirginApp.getInstance().getString(R.string.label_minutes)
        }
    }
}

/**
 * -1 returns the unlimited string for every type. Data types turn bytes into MB and GB as doubles
 * and show GB when it reaches 1 or skipPadding is set: 524288000 bytes is 500 MB and about 0.49
 * GB, so MB is shown unless the flag is set. Voice types and any type not listed divide by 60000
 * in whole-number arithmetic, so 119999 gives 1. SMS types pass the raw count to formatLongPadded.
 */
fun formatPlanValue(value: Long, planType: PlanType, skipPadding: Boolean): String {
    if (value == -1L) {
        return VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited)
    }

    var amount = ""

    when (planType) {
        PlanType.DATA_ROAMING -> {
            val mb = value.toDouble() / 1024 / 1024
            val gb = (mb / 1024)
            amount = if (gb >= 1 || skipPadding) FormatUtils.formatDecimal(gb) else FormatUtils.formatDecimal(mb)
        }
        PlanType.DATA_SOCIAL -> {
            val mb = value.toDouble() / 1024 / 1024
            val gb = (mb / 1024)
            amount = if (gb >= 1 || skipPadding) FormatUtils.formatDecimal(gb) else FormatUtils.formatDecimal(mb)
        }
        PlanType.DATA -> {
            val mb = value.toDouble() / 1024 / 1024
            val gb = (mb / 1024)
            amount = if (gb >= 1 || skipPadding) FormatUtils.formatDecimal(gb) else FormatUtils.formatDecimal(mb)
        }
        PlanType.ROAMING_PASS_DATA -> {
            val mb = value.toDouble() / 1024 / 1024
            val gb = (mb / 1024)
            amount = if (gb >= 1 || skipPadding) FormatUtils.formatDecimal(gb) else FormatUtils.formatDecimal(mb)
        }
        PlanType.VOICE_IN_ROAMING -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
        PlanType.VOICE_LOCAL -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
        PlanType.VOICE_INTERNATIONAL -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
        PlanType.VOICE_OUT_ROAMING -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
        PlanType.ROAMING_PASS_VOICE -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
        PlanType.SMS_LOCAL -> {
            amount = FormatUtils.formatLongPadded(value, 1)
        }
        PlanType.SMS_INTERNATIONAL -> {
            amount = FormatUtils.formatLongPadded(value, 1)
        }
        PlanType.SMS_ROAMING -> {
            amount = FormatUtils.formatLongPadded(value, 1)
        }
        else -> {
            amount = FormatUtils.formatWholeNumber(value / 60000)
        }
    }

    return amount
}

/**
 * Passes skipPadding as false, so data under one GB is shown in MB.
 */
fun formatDetailsValue(planDetails: PlanDetails?): String {

    return if (planDetails == null) "" else formatPlanValue(planDetails.value.toLong(), planDetails.type, false)
}

/**
 * showUnitLabel is also passed as skipPadding, which keeps amount and unit on the same scale: 0.5
 * GB with the flag gives the GB amount and the GB label. With -1 the result is the unlimited
 * string followed directly by a unit label.
 */
fun Long.formatValueWithUnit(planType: PlanType, isUnlimited: Boolean = false, showUnitLabel: Boolean): String {
    val amount = formatPlanValue(this, planType, showUnitLabel)
    val unit = this.getUnitLabel(planType, isUnlimited, showUnitLabel)
    return String.format("%s%s", amount, unit)
}

/**
 * Null returns defaultValue or "", and planDetails.isUnlimited takes precedence by returning the
 * unlimited string. Otherwise the type argument, not planDetails.type, picks the layout. The
 * isUnlimited argument goes to PlanTextFormatter in the position where formatRemainingDetail
 * passes skipPadding.
 */
fun formatPlanValueOrUnlimited(planDetails: PlanDetails?, type: PlanType, isUnlimited: Boolean, showUnitLabel: Boolean, defaultValue: String?): String {
    if (planDetails == null) return defaultValue ?: ""

    if (planDetails.isUnlimited) {
        return VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited)
    }

    val text = when (type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(planDetails.value, type, isUnlimited),
                PlanTextFormatter.getUnitLabel(planDetails.value, type, showUnitLabel, isUnlimited)
            )
        }
        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL, PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(planDetails.value, type, isUnlimited),
                PlanTextFormatter.getUnitLabel(planDetails.value, type, showUnitLabel, isUnlimited)
            )
        }
        else -> {
            String.format(
                "%s%s",
                PlanTextFormatter.getAmountText(planDetails.value, type, isUnlimited),
                PlanTextFormatter.getUnitLabel(planDetails.value, type, showUnitLabel, isUnlimited)
            )
        }
    }

    return text
}

/**
 * Uses the same layout rules as formatRemainingDetail but reads value instead of remaining and
 * passes isUnlimited in the flag position. Unlike formatPlanValueOrUnlimited, it does not check
 * planDetails.isUnlimited.
 */
fun PlanDetails?.formatValueDetail(isUnlimited: Boolean, showUnitLabel: Boolean, defaultValue: String? = null): String {
    if (this == null) return defaultValue ?: ""

    val text = when (this.type) {
        PlanType.SMS_LOCAL, PlanType.SMS_INTERNATIONAL, PlanType.SMS_ROAMING -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(this.value, this.type, isUnlimited),
                PlanTextFormatter.getUnitLabel(this.value, this.type, showUnitLabel, isUnlimited)
            )
        }
        PlanType.VOICE_LOCAL, PlanType.VOICE_INTERNATIONAL, PlanType.VOICE_IN_ROAMING, PlanType.VOICE_OUT_ROAMING, PlanType.ROAMING_PASS_VOICE -> {
            String.format(
                "%s %s",
                PlanTextFormatter.getAmountText(this.value, this.type, isUnlimited),
                PlanTextFormatter.getUnitLabel(this.value, this.type, showUnitLabel, isUnlimited)
            )
        }
        else -> {
            String.format(
                "%s%s",
                PlanTextFormatter.getAmountText(this.value, this.type, isUnlimited),
                PlanTextFormatter.getUnitLabel(this.value, this.type, showUnitLabel, isUnlimited)
            )
        }
    }
    return text
}

/**
 * A null amount gives "0" rather than an empty string, so the currency helpers below always show a
 * number.
 */
fun Double?.formatAmount(): String {
    return if (this == null) "0" else FormatUtils.formatAmountWithDigits(this, 2)
}

fun formatAmountPlain(amount: Double?): String {
    return if (amount == null) "0" else FormatUtils.formatDecimal(amount)
}

/**
 * The currency string comes first, then one space, so a null amount gives the currency followed by
 * " 0".
 */
fun formatCurrency(amount: Double?, currency: String): String {
    return "$currency ${amount.formatAmount()}"
}

/**
 * The ?. call keeps a null Float null, so it also gives "0". A non-null value is widened to Double
 * before formatting.
 */
fun formatCurrencyFloat(amount: Float?, currency: String): String {
    return "$currency ${amount?.toDouble().formatAmount()}"
}

// Whole terabytes when at least one, otherwise whole gigabytes.
fun formatBytes(bytes: Long?): String {
    // Each step truncates in whole-number division: 1610612736 bytes is 1536 MB, then 1 GB, so it
    // gives "1GB". Anything under 1073741824 bytes gives "0GB", 1.5 TB prints as "1TB", and null
    // gives "".
    if (bytes == null) return ""
    val kilobyte = bytes / 1024
    val megabyte = kilobyte / 1024
    val gigabyte = megabyte / 1024
    val terabyte = gigabyte / 1024

    return if (terabyte >= 1) "${terabyte}TB" else "${gigabyte}GB"
}
