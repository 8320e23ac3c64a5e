/*
 * Formats wallet amounts and picks an alert level and a label for an expiry date. The public
 * one-line functions forward to private helpers. The label is chosen from the level computed for
 * the same inputs, so the badge and its text both follow one thirty-day rule.
 */
package app.home.domain

import alert.AlertLevel
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days

fun formatAmount(amount: Double): String = amount.formatAmountText()

fun String.orDefaultCurrency(): String = currencyOrDefault()

fun Date?.expiryLevel(amount: Double): AlertLevel? = computeExpiryLevel(amount)

fun Date?.expiryLabel(amount: Double): String? = buildExpiryLabel(amount)

fun Date?.isExpiringSoon(): Boolean = isWithinThirtyDays()

/**
 * Joins the truncated whole part and the two-digit fraction, e.g. 12.5 gives "12" + ".50" = "12.50".
 * The pattern has no grouping, so 1234.5 gives "1234.50".
 */
private fun Double.formatAmountText(): String {
    // BigDecimal(Double) keeps the exact binary value, so HALF_EVEN only decides true binary ties
    // such as 0.125, which gives 0.12.
    val rounded = BigDecimal(this).setScale(2, RoundingMode.HALF_EVEN).toDouble()
    val integerPart = rounded.formatIntegerPart()
    val fractionalPart = rounded.formatFraction()
    return "$integerPart$fractionalPart"
}

private fun String.currencyOrDefault(): String = ifEmpty { "AED" }

// Only the fractional part with two digits, e.g. ".50"
private fun Double.formatFraction(): String = DecimalFormat(
    "#.00"
).apply {
    maximumIntegerDigits = 0
    maximumFractionDigits = 2
    minimumFractionDigits = 2
    isDecimalSeparatorAlwaysShown = false
}.format(Math.abs(this))

private fun Double.formatIntegerPart(): String = DecimalFormat(
    "#.00"
).apply {
    maximumFractionDigits = 0
    // DOWN stops the whole part rounding up, so 12.75 shows "12" and the fraction supplies ".75";
    // -12.75 shows "-12" and the fraction, unsigned, ".75".
    roundingMode = RoundingMode.DOWN
}.format(this)

/**
 * A set date within thirty days, including a past date, gives WARNING, and a later date gives
 * nothing. With no date, only an amount of exactly 0.0 gives INFO.
 */
private fun Date?.computeExpiryLevel(amount: Double): AlertLevel? {
    val level = when {
        this != null && isWithinThirtyDays() -> AlertLevel.WARNING
        this != null -> null
        amount == 0.0 -> AlertLevel.INFO
        else -> null
    }
    return level
}

private fun Date?.buildExpiryLabel(amount: Double): String? {
    val context = VirginApp.getInstance()
    val label = when (computeExpiryLevel(amount)) {
        AlertLevel.WARNING -> context.getString(R.string.s9_1_Home_WalletCard_Label_CashbackExpires)
        AlertLevel.INFO -> context.getString(R.string.s9_1_Home_WalletCard_Label_RechargeWallet)
        // Listed so the when covers every enum value; computeExpiryLevel returns neither.
        AlertLevel.ERROR, AlertLevel.EXTRA -> ""
        null -> null
    }
    return label
}

/**
 * daysBetween counts whole days from now, so a date 30 days and some hours away still counts as 30
 * and passes. A past date gives a negative count and also passes.
 */
private fun Date?.isWithinThirtyDays(): Boolean {
    val isWithin = this != null && Days.daysBetween(
        DateTime(),
        DateTime(this)
    ).days <= 30
    return isWithin
}
