package pricing

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats device prices for display. */
object PriceRounder {
    /** The amount with thousands separators and at most two decimals after the currency, e.g. "AED 1,299.5"; null counts as 0. */
    fun toThousands(amount: Number?, currency: String): String =
        currency + " " + DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(amount ?: 0)

    /** The amount with at most two decimals, e.g. "5.25". */
    fun round(amount: Double): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(amount)
}
