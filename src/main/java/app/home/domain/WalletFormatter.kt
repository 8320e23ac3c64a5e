/*
 * Formats wallet prices and currency codes, and turns an optional expiry date plus a cashback
 * amount into a badge type and a label. The public functions only delegate to private helpers. The
 * label is chosen from the same badge that computeExpiryStatus returns, so badge and text always
 * agree. Prices are rounded to two decimals, then a truncated whole part is joined with the two
 * fraction digits of the absolute value.
 */
package app.home.domain

import android.content.Context
import app.badge.BadgeType
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days

object WalletFormatter {

    fun formattedPrice(price: Double): String =
        formatPrice(price)

    fun currencyCode(currency: String): String =
        resolveCurrency(currency)

    fun expiryStatus(date: Date?, cashback: Double): BadgeType? =
        computeExpiryStatus(date, cashback)

    fun expiryLabel(date: Date?, cashback: Double): String? =
        buildExpiryLabel(date, cashback)

    fun isExpiringSoon(date: Date?): Boolean =
        isWithin30Days(date)

    private fun formatPrice(price: Double): String =
        BigDecimal(price).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            .let { formatWholePart(it) + formatDecimals(it) }

    // Falls back to dirhams when no currency is given
    private fun resolveCurrency(currency: String): String =
        if (currency.isNotEmpty()) currency else "AED"

    private fun computeExpiryStatus(date: Date?, cashback: Double): BadgeType? = when {
        // A present date takes precedence over cashback, so a date more than 30 days away yields
        // null even when cashback is zero.
        date != null -> if (isWithin30Days(date)) BadgeType.WARNING else null
        cashback == 0.0 -> BadgeType.INFO
        else -> null
    }

    private fun buildExpiryLabel(date: Date?, cashback: Double): String? {
        val context: Context = VirginApp.getInstance()
        // Reading strings through the application instance means a context is needed only for the
        // label, not for the badge.
        return when (computeExpiryStatus(date, cashback)) {
            BadgeType.WARNING -> context.getString(R.string.s9_1_Home_WalletCard_Label_CashbackExpires)
            BadgeType.INFO -> context.getString(R.string.s9_1_Home_WalletCard_Label_RechargeWallet)
            BadgeType.ERROR -> ""
            BadgeType.EXTRA -> ""
            else -> null
        }
    }

    private fun isWithin30Days(date: Date?): Boolean {
        if (date == null) return false
        // The day count is negative for past dates, so a date 10 days ago gives -10, which is at
        // most 30 and counts as within range.
        val days = Days.daysBetween(DateTime(), DateTime(date)).days
        return days <= 30
    }

    /**
     * DOWN with no fraction digits keeps only the whole part, e.g. 12.99 gives "12" and -12.99
     * gives "-12", and formatDecimals adds ".99".
     */
    private fun formatWholePart(price: Double): String = DecimalFormat("#.00").apply {
        maximumFractionDigits = 0
        roundingMode = RoundingMode.DOWN
    }.format(price)

    // Only the fractional part with its separator, e.g. ".50"
    private fun formatDecimals(price: Double): String = DecimalFormat("#.00").apply {
        maximumIntegerDigits = 0
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        isDecimalSeparatorAlwaysShown = false
    }.format(Math.abs(price))
}
