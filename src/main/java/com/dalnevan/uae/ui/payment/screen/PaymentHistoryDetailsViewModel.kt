/*
 * Drives the payment history screen: it turns view intents into history loads and invoice
 * downloads, and keeps what the screen shows in one state flow. handleIntent sends each intent to
 * a private method. Period and type changes are written into uiState first, and the history load
 * then reads the stored selection back from there. Each load collects its result flow to the end
 * and maps loading, error and success emissions onto the state. A downloaded invoice is passed on
 * as a one-off action instead of being stored.
 */
package com.dalnevan.uae.ui.payment.screen

import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.invoice.PaymentInvoiceDownloader
import app.result.Result2
import com.dalnevan.uae.domain.models.sim.SIMDetails
import payment.PaymentAction
import payment.PaymentHistoryIntent
import payment.history.PaymentHistoryChartMapper
import payment3.DateSelection
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class PaymentHistoryDetailsViewModel(
    private val buildPaymentHistoryDetailsUseCase: PaymentHistoryChartMapper,
    private val getPaymentInvoiceUseCase: PaymentInvoiceDownloader
) :
    ComposeBaseViewModel() {
    private val uiState = MutableStateFlow(PaymentHistoryDetailsUiState(isFetching = true))
    val uiStateFlow = uiState.asStateFlow()

    override suspend fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is PaymentHistoryIntent.FetchPaymentHistoryDetails -> {
                fetchPaymentHistoryDetails(
                    simDetails = intent.simDetails,
                    period = intent.paymentHistoryPeriod
                )
            }

            is PaymentHistoryIntent.UpdatePaymentType -> {
                updatePaymentType(paymentType = intent.paymentType)
            }

            is PaymentHistoryIntent.FetchPaymentInvoice -> {
                fetchPaymentInvoice(
                    numberInvoice = intent.numberInvoice!!
                )
            }

            is PaymentHistoryIntent.UpdatePaymentPeriod -> {
                updatePaymentPeriod(
                    simDetails = intent.simDetails,
                    period = intent.paymentHistoryPeriod,
                    selectedPeriod = intent.selection
                )
            }
        }
    }

    private suspend fun fetchPaymentHistoryDetails(
        simDetails: SIMDetails?,
        period: HistoryPeriod
    ) {
        if (simDetails == null) return

        // A custom period with no stored selection only records the period and clears fetching.
        // Nothing loads until updatePaymentPeriod supplies both dates.
        if (period == HistoryPeriod.CUSTOM && !hasCustomPeriod()) {
            uiState.update { it.copy(paymentHistoryPeriod = period, isFetching = false) }
            return
        }

        // The range ends on the last day of the current month in Dubai time, so every preset ends
        // on a month boundary.
        val nowDate = LocalDate.now(ZoneId.of("Asia/Dubai")).with(TemporalAdjusters.lastDayOfMonth())
        // first day of the current month; the result is not used
        nowDate.withDayOfMonth(1)
        var endDate: LocalDate? = nowDate
        // Presets include the current month, so three months goes back two. If the current month
        // is May, nowDate is 31 May, minusMonths(2) gives 31 March and the start is 1 March. Six
        // months goes back five, to 1 December.
        val startDate = when (period) {
            HistoryPeriod.ONE_MONTH -> nowDate.withDayOfMonth(1)
            HistoryPeriod.TREE_MONTH -> nowDate.minusMonths(2).withDayOfMonth(1)
            HistoryPeriod.SIX_MONTH -> nowDate.minusMonths(5).withDayOfMonth(1)
            // A custom range takes both ends from the stored selection, replacing the month-end
            // endDate set above.
            HistoryPeriod.CUSTOM -> {
                val from = uiState.value.selectedPeriod?.from
                endDate = uiState.value.selectedPeriod?.to
                from
            }
        }

        // collect() suspends until the loader's flow completes, and the map lambda updates state
        // for each emission as it is collected. handleIntent therefore returns only when the load
        // has finished.
        buildPaymentHistoryDetailsUseCase.loadPaymentHistory(
            accountId = simDetails.mobileNumber2.number,
            from = startDate!!,
            to = endDate!!,
            paymentHistoryPeriod = period
        ).map { result ->
            when (result) {
                is Result2.Error -> {
                    uiState.update { it.copy(loading = false, isFetching = false, failed = true) }
                }

                Result2.ResultLoading -> {
                    uiState.update { it.copy(loading = true, isFetching = true, failed = false) }
                }

                is Result2.Success -> {
                    // Success replaces the whole state with the mapper's result. Only paymentType,
                    // the period and the custom selection are carried over from the previous
                    // state; every other field takes the mapper's value.
                    uiState.update {
                        result.data.copy(
                            paymentType = uiState.value.paymentType,
                            paymentHistoryPeriod = period,
                            selectedPeriod = uiState.value.selectedPeriod
                        )
                    }
                }
            }
        }.collect()
    }

    /**
     * Shows the full-screen loader while the download runs and collects the flow to the end, like
     * the history load.
     */
    private suspend fun fetchPaymentInvoice(numberInvoice: String) {
        getPaymentInvoiceUseCase
            .downloadInvoice(numberInvoice = numberInvoice)
            .map { result ->
                when (result) {
                    is Result2.Error -> {
                        uiState.update { it.copy(showFullScreenLoading = false) }
                    }

                    Result2.ResultLoading -> {
                        uiState.update { it.copy(showFullScreenLoading = true) }
                    }

                    is Result2.Success -> {
                        uiState.update { it.copy(showFullScreenLoading = false) }
                        // The invoice goes out as an action for the screen to open and is not kept
                        // in uiState.
                        offerAction(PaymentAction.ViewInvoice(invoice = result.data))
                    }
                }
            }
            .collect()
    }

    private fun hasCustomPeriod(): Boolean {
        return uiState.value.selectedPeriod != null
    }

    /**
     * Does nothing unless the selection has both a start date and an end date.
     */
    private suspend fun updatePaymentPeriod(
        simDetails: SIMDetails?,
        period: HistoryPeriod,
        selectedPeriod: DateSelection
    ) {
        selectedPeriod.startDate?.let { startDate ->
            selectedPeriod.endDate?.let { endDate ->
                uiState.update { uiState.value.copy(selectedPeriod = SelectedPeriod(from = startDate, to = endDate)) }
                // Runs after the selection is stored, because the custom branch of the fetch reads
                // its range from uiState.
                fetchPaymentHistoryDetails(simDetails, period)
            }
        }
    }

    /**
     * Only stores the type and starts no reload. The next successful load keeps this value.
     */
    private fun updatePaymentType(paymentType: PaymentType) {
        uiState.update { uiState.value.copy(paymentType = paymentType) }
    }
}
