/*
 * Immutable state for a payment history details screen: formatted totals, chart series and yearly
 * breakdowns for wallet and other spending, plus the selected type and period and loading or
 * failure flags; it is updated by copying, and it fills in the lastFetch and isFetching fields
 * required by BaseUiState.
 */
package com.dalnevan.uae.ui.payment.screen

import androidx.compose.runtime.Stable
import chart.BarChartEntry
import chart.ChartPoint
import java.time.Instant
import payment3.PaymentDetailsYear
import app.ui.BaseUiState

/**
 * With no arguments this state shows totals of "0.00", empty charts and breakdowns, the WALLET
 * type, the ONE_MONTH period, no selected period and no loading.
 */
@Stable
data class PaymentHistoryDetailsUiState(
    val activityWallet: String = "",
    val spentInOther: String = "",
    val month: String = "",
    val totalSpentWallet: String = "0.00",
    val totalSpentOther: String = "0.00",
    val walletLines: List<ChartPoint> = emptyList(),
    val otherBars: List<BarChartEntry> = emptyList(),
    val breakdownWallet: List<PaymentDetailsYear> = emptyList(),
    val breakdownOther: List<PaymentDetailsYear> = emptyList(),
    val emptyStateLabels: List<String> = emptyList(),
    val paymentType: PaymentType = PaymentType.WALLET,
    val paymentHistoryPeriod: HistoryPeriod = HistoryPeriod.ONE_MONTH,
    val showFullScreenLoading: Boolean = false,
    val selectedPeriod: SelectedPeriod? = null,
    val fitBars: Boolean = false,
    val maxLabelsForCustom: Int = 5,
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val loading: Boolean = false,
    val failed: Boolean = false
) : BaseUiState()
