package payment3

/**
 * Total is numeric, while each transaction carries its amount as a string.
 */
data class PaymentDetailsDay(
    val day: String,
    val month: String,
    val totalAmountSpend: Double, // numeric total
    val transactions: List<PaymentDetailsTransaction> // list of transactions for that day
)
