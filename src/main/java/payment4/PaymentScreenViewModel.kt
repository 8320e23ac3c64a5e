package payment4

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.ui.home.NumbersUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import app.result.Result2
import app.result.Result2.ResultError
import app.result.Result2.ResultLoading
import app.result.Result2.ResultSuccess

class PaymentScreenViewModel {
    /**
     * This flow is cold. Nothing is fetched until it is collected, and each collection fetches
     * again.
     */
    fun fetchSpendingLimit(): Flow<Unit> {
        return FetchSpendingLimitFlow(payment2.fetchSpendingLimit())
    }

    // Selected SIM of the home screen, taken again each time refreshTrigger emits.
    private val prefs = combine(refreshTrigger, homeState) { _: Unit, homeUiState: NumbersUiState ->
        homeUiState.selectedSimDetails
    }

    private inner class FetchSpendingLimitFlow(
        private val source: Flow<Result2<*>>,
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            source.collect(object : FlowCollector<Result2<*>> {
                override suspend fun emit(value: Result2<*>) {
                    when (value) {
                        is ResultError -> {
                            // The last spend-limit values are kept on error, and only the flags
                            // change.
                            _cardSpendLimitUiState.update { spendLimitState ->
                                spendLimitState.copy(loading = false, failed = true)
                            }
                        }
                        ResultLoading -> {
                            // Only the loading flag changes, so a failed flag left by an earlier
                            // error stays set while reloading.
                            _cardSpendLimitUiState.update { spendLimitState ->
                                spendLimitState.copy(loading = true)
                            }
                        }
                        is ResultSuccess -> {
                            val resultValue = value.data
                            _cardSpendLimitUiState.update { spendLimitState ->
                                resultValue as CardSpendLimitUiState
                            }
                        }
                    }

                    // One Unit is emitted for every source value, including loading and error.
                    // Collectors count steps, not outcomes.
                    collector.emit(Unit)
                }
            })
        }
    }

    val paymentPreferencesUiState: Flow<PaymentPreferencesUiState> =
        SpecialFlow(prefs.flatMapLatest { simDetails: SIMDetails -> getPaymentMethodsFlow(simDetails) })

    private inner class SpecialFlow(
        private val source: Flow<Result2<PaymentPreferencesUiState>>,
    ) : Flow<PaymentPreferencesUiState> {
        override suspend fun collect(collector: FlowCollector<PaymentPreferencesUiState>) {
            source.collect(object : FlowCollector<Result2<PaymentPreferencesUiState>> {
                override suspend fun emit(value: Result2<PaymentPreferencesUiState>) {
                    val result = when (value) {
                        is ResultError -> {
                            // The new state is built from scratch, so a previously loaded state is
                            // not kept on error.
                            PaymentPreferencesUiState(loading = false, failed = true)
                        }
                        ResultLoading -> {
                            PaymentPreferencesUiState(loading = true, isFetching = true)
                        }
                        is ResultSuccess -> {
                            val data = value.data
                            // The spend-limit and auto-credit holders are updated before the
                            // combined state is emitted, so they already match when a collector
                            // sees it.
                            _cardSpendLimitUiState.update { spendLimitState ->
                                data.spendingLimitUiState
                            }
                            _autoCreditDetailsUiState.update { autoCreditState ->
                                data.autoCreditDetailsUiState
                            }
                            data
                        }
                    }
                    collector.emit(result)
                }
            })
        }
    }

    fun updateAutoRecharge(request: UpdateAutoRechargeRequest): Flow<Result2<Unit>> {
        return UpdateAutoRechargeFlow(payment2.updateAutoRecharge(request, 0))
    }

    private inner class UpdateAutoRechargeFlow(
        private val source: Flow<Result2<Unit>>,
    ) : Flow<Result2<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result2<Unit>>) {
            source.collect(object : FlowCollector<Result2<Unit>> {
                override suspend fun emit(value: Result2<Unit>) {
                    when (value) {
                        is ResultSuccess -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false)
                            }
                        }
                        is ResultLoading -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = true)
                            }
                        }
                        is ResultError -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false, virginError = value.error)
                            }
                        }
                    }

                    // Every value, including errors, is passed on unchanged, after the dialog
                    // state reflects it.
                    collector.emit(value)
                }
            })
        }
    }

    fun updateSpendingLimit(request: UpdateSpendingLimitRequest): Flow<Result2<BalanceDetails>> {
        return UpdateSpendingLimitFlow(payment2.updateSpendingLimit(request, 0))
    }

    private inner class UpdateSpendingLimitFlow(
        private val source: Flow<Result2<BalanceDetails>>,
    ) : Flow<Result2<BalanceDetails>> {
        override suspend fun collect(collector: FlowCollector<Result2<BalanceDetails>>) {
            source.collect(object : FlowCollector<Result2<BalanceDetails>> {
                override suspend fun emit(value: Result2<BalanceDetails>) {
                    when (value) {
                        is ResultSuccess -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false)
                            }
                            // The dialog's loading flag is cleared first, and the caller gets the
                            // result 450 ms later. Loading values are passed on without this wait.
                            delay(450L)
                        }
                        ResultLoading -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = true)
                            }
                        }
                        is ResultError -> {
                            _dialogUiState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false, virginError = value.error)
                            }
                            delay(450L)
                        }
                    }

                    collector.emit(value)
                }
            })
        }
    }
}
