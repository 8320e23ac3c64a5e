/*
 * A Flow that turns each PaymentHistory from upstream into a PaymentHistoryDetailsUiState for the
 * payment chart screen, using the tab, period and date range fixed at construction. collect wraps
 * the downstream collector in a PaymentDetailsEmitter and collects upstream with it, so the
 * mapping runs in the collector's coroutine and emits one screen state per upstream value. Each
 * emission builds a base state from the mapper's amounts, labels and bar count, fills it with
 * applyHistory, then passes the result to buildScreen.
 */
package payment.history

import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.time.LocalDate

class MappedPaymentHistoryFlow(
    private val upstream: Flow<PaymentHistory>,
    private val paymentHistoryChartMapper: PaymentHistoryChartMapper,
    private val selectedTab: String,
    private val selectedPeriod: HistoryPeriod,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) : Flow<PaymentHistoryDetailsUiState> {
    /**
     * Each collect call starts a fresh upstream collection with its own emitter, and nothing is
     * cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PaymentHistoryDetailsUiState>) {
        upstream.collect(
            PaymentDetailsEmitter(
                downstream = collector,
                paymentHistoryChartMapper = paymentHistoryChartMapper,
                selectedTab = selectedTab,
                selectedPeriod = selectedPeriod,
                startDate = startDate,
                endDate = endDate
            )
        )
    }

    private class PaymentDetailsEmitter(
        private val downstream: FlowCollector<PaymentHistoryDetailsUiState>,
        private val paymentHistoryChartMapper: PaymentHistoryChartMapper,
        private val selectedTab: String,
        private val selectedPeriod: HistoryPeriod,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
    ) : FlowCollector<PaymentHistory> {
        override suspend fun emit(value: PaymentHistory) {
            // These five values depend only on constructor arguments, not on the incoming history,
            // so every emission recomputes the same results.
            val walletSpent = paymentHistoryChartMapper.formatWalletSpent(selectedTab, selectedPeriod)
            val spent = paymentHistoryChartMapper.formatSpentLabel(selectedTab, selectedPeriod)
            val labels = paymentHistoryChartMapper.getLabels(startDate, endDate, selectedPeriod)
            val isMonthly = paymentHistoryChartMapper.isMultiMonth(startDate, endDate, selectedPeriod)
            val barCount = paymentHistoryChartMapper.getBarCount(startDate, endDate, selectedPeriod)

            // The timestamp is taken at each emission, so states built from equal histories still
            // carry different timestamps.
            val initialState = PaymentHistoryDetailsUiState(
                walletSpentAmount = walletSpent,
                spentAmount = spent,
                selectedPeriodText = selectedTab,
                labels = labels,
                isMonthly = isMonthly,
                barCount = barCount,
                timestamp = Instant.now(),
            )

            // applyHistory receives the base state together with the raw history, and its result,
            // not initialState, is what buildScreen gets.
            val populated = paymentHistoryChartMapper.applyHistory(
                source = initialState,
                startDate = startDate,
                endDate = endDate,
                period = selectedPeriod,
                history = value,
            )

            val screen = paymentHistoryChartMapper.buildScreen(
                state = populated,
                startDate = startDate,
                endDate = endDate,
                history = value,
            )
            // emit suspends until the downstream collector has handled the state, so upstream
            // values are mapped one at a time.
            downstream.emit(screen)
        }
    }
}
