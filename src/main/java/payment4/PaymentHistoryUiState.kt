/*
 * Holds one immutable snapshot of the payment history screen: the month label, wallet and other
 * spending totals as display strings, chart series, empty-state labels, and fetch and failure
 * flags.
 */
package payment4

import chart.BarChartEntry
import chart.ChartPoint
import androidx.compose.runtime.Stable
import java.time.Instant
import app.ui.BaseUiState

@Stable
data class PaymentHistoryUiState(
    val month: String = "",
    val totalSpentWallet: String = "0",
    val totalSpentOther: String = "0",
    val walletHistoryEnabled: Boolean = false,
    val walletLines: List<ChartPoint> = emptyList(),
    val otherBars: List<BarChartEntry> = emptyList(),
    val emptyStateLabels: List<String> = emptyList(),

    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,

    val loading: Boolean = false,
    val failed: Boolean = false,
) : BaseUiState()
