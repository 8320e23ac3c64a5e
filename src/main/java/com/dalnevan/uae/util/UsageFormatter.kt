package com.dalnevan.uae.util

import java.util.Date

/** Amounts, prices and dates as the usage and wallet cards show them ([FormatUtils] formats). */
object UsageFormatter {
    @JvmStatic fun formatPrice(amount: Double?): String = FormatUtils.formatAmount(amount ?: 0.0)

    /** A price given as text: formatted when it is a number, otherwise shown as given. */
    @JvmStatic fun formatPrice(amount: String?): String = amount?.toDoubleOrNull()?.let { formatPrice(it) } ?: amount.orEmpty()

    @JvmStatic fun formatAmount(amount: Number): String = FormatUtils.formatAmount(amount.toDouble())

    /** [amount] after its currency, like "AED 25". */
    @JvmStatic fun formatCurrency(amount: String?, currency: String): String = "$currency ${formatPrice(amount)}"

    @JvmStatic fun formatCurrency(amount: Double, currency: String): String = "$currency ${formatPrice(amount)}"

    @JvmStatic fun formatDate(date: Date?): String = date?.let { FormatUtils.formatDate(it) }.orEmpty()

    /** A whole amount with no decimals. */
    @JvmStatic fun formatInteger2(amount: Int): String = FormatUtils.formatAmountWithDigits(amount.toDouble(), 0)
}
