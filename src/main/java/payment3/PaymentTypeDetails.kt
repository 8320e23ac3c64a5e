/*
 * One payment-type entry holding an icon, a text and an amount string.
 */
package payment3

data class PaymentTypeDetails(
    val icon: Int,
    val text: String,
    val amount: String
)
