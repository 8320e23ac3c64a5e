/*
 * Groups one month's display labels and totals with that month's list of days.
 */
package payment3

import java.time.YearMonth

data class PaymentDetailsMonth(
    val date: YearMonth,
    val monthLabel: String,
    val yearLabel: String,
    val totalTransactions: Int,
    val totalAmountLabel: String,
    val days: List<PaymentDetailsDay>          // list of days
)
