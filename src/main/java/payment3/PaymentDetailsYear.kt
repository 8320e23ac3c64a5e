/*
 * Top of the hierarchy: a year label with its months.
 */
package payment3

data class PaymentDetailsYear(
    val date: String,
    val months: List<PaymentDetailsMonth>
)
