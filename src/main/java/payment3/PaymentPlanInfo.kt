/*
 * One label and value pair that fills a single plan category.
 */
package payment3

data class PaymentPlanInfo(
    val label: String,
    val value: String
)
