/*
 * Pairs the display strings of one transaction row with its full details.
 */
package payment3

data class PaymentDetailsTransaction(
    val groupAmount: String,
    val amount: String,
    val time: String,
    val description: String,
    val hasGroup: Boolean,
    val isPositiveTransaction: Boolean,
    val transaction: PaymentTransactionDetails
)
