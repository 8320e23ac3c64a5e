package paymentsummary

import com.dalnevan.uae.util.TextValue

/** One row of a payment summary: a label and its amount; a positive row is shown with a "+". */
data class PaymentSummaryRow(
    val label: TextValue,
    val value: TextValue,
    val isPositive: Boolean = false,
    val showVatIcon: Boolean = false,
    val hasAsterisk: Boolean = false,
)
