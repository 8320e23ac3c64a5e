/*
 * Full details of one transaction; only the total, plan details and payment types can be
 * reassigned after creation.
 */
package payment3

data class PaymentTransactionDetails(
    val transactionDescription: String = "",
    val date: String = "",
    val invoiceNumber: String? = null,
    var totalPaymentAmount: String? = null,
    var planDetails: PaymentPlanDetails? = null,
    var paymentsType: List<PaymentTypeDetails> = emptyList()
)
