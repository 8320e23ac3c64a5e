/*
 * Holds the content of an update-plan confirmation card: a title and subtitle, local, data and
 * international rows that each have a title, value, unit and reward text, then payment rows,
 * totals and the consent flag.
 */
package com.dalnevan.uae.ui.updateplan

import androidx.compose.runtime.Stable
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.util.TextValue
import paymentsummary.PaymentSummaryRow

/**
 * Every field defaults to null or false, so UpdatePlanConfirmationUiState() is an empty state and
 * a builder can set only the rows it has.
 */
@Stable
data class UpdatePlanConfirmationUiState(
    val cardTitle: TextValue? = null,
    val cardSubTitle: TextValue? = null,
    val localTitle: TextValue? = null,
    val localValue: TextValue? = null,
    val localUnit: TextValue? = null,
    val localRewardText: TextValue? = null,
    val dataTitle: TextValue? = null,
    val dataValue: TextValue? = null,
    val dataUnit: TextValue? = null,
    val dataRewardText: TextValue? = null,
    val internationalPlanTitle: TextValue? = null,
    val internationalPlanValue: TextValue? = null,
    val internationalPlanUnit: TextValue? = null,
    val internationalRewardText: TextValue? = null,
    val internationalPlanIsPayAsGo: Boolean = false,
    val paymentSectionTitle: TextValue? = null,
    val paymentSectionList: List<PaymentSummaryRow>? = null,
    val totalString: TextValue? = null,
    val totalStringSubText: TextValue? = null,
    val totalValue: TextValue? = null,
    val totalValueSubText: TextValue? = null,
    val priceTextForPaymentCard: Price? = null,
    val isUpdatingFromCommitmentProduct: Boolean = false,
    val isLegalConsentChecked: Boolean = false
)
