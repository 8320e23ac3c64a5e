package payment4

import androidx.lifecycle.viewModelScope
import state.SimStateHolder
import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.BusinessConfigManager
import dates.DateUtils.dayLabels as monthLabels
import app.home.domain.BuildPaymentHistoryUseCase
import app.home.domain.BuildPaymentMethodUseCase
import app.sim.events.SimScreenEvent
import app.invoice.BalanceDetailsUseCase
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payment.OfferCategory as PaymentFlowType
import app.recharge.NearbyStoresUseCase
import app.result.Result2
import app.result.Result2.Error as ResultError
import app.result.Result2.ResultLoading
import app.result.Result2.Success as ResultSuccess
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.ui.home.NumbersUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PaymentScreenViewModel(
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val updateSpendingLimitDetailsUseCase: BalanceDetailsUseCase,
    private val buildPaymentHistoryUiState: BuildPaymentHistoryUseCase,
    private val updateAutoRechargeDetailsUseCase: NearbyStoresUseCase,
) : ComposeBaseViewModel() {

    private val mutableDialogState = MutableStateFlow(
        LoadingErrorUiState()
    )
    val dialogState: StateFlow<LoadingErrorUiState> = mutableDialogState.asStateFlow()

    private val mutableHistoryState = MutableStateFlow(
        PaymentHistoryUiState()
    )
    val historyState: StateFlow<PaymentHistoryUiState> = mutableHistoryState.asStateFlow()

    private val mutablePaymentMethodsState = MutableStateFlow(
        CardSpendLimitUiState()
    )
    val paymentMethodsState: StateFlow<CardSpendLimitUiState> =
        mutablePaymentMethodsState.asStateFlow()

    private val mutableAutoCreditState = MutableStateFlow(
        AutoCreditUiState()
    )
    val autoCreditState: StateFlow<AutoCreditUiState> = mutableAutoCreditState.asStateFlow()

    private val resetTrigger = MutableStateFlow(Unit)

    /**
     * Each new SIM from SimStateHolder.simDetailsUpdates restarts the build, and flatMapLatest
     * cancels a build still running for the previous SIM. WhileSubscribed(5000) keeps the upstream
     * alive for five seconds after the last collector leaves, so a quick resubscribe reuses the
     * running request.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val simDetailsState: StateFlow<PaymentPreferencesUiState> = combine(
        resetTrigger, SimStateHolder.simDetailsUpdates
    ) { _, simDetails ->
        simDetails
    }.flatMapLatest { simDetails ->
        buildPaymentMethodsFlow(simDetails)
    }.map { result ->
        when (result) {
            is ResultError -> PaymentPreferencesUiState(failed = true)
            ResultLoading -> PaymentPreferencesUiState(loading = true)
            is ResultSuccess -> result.data
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = PaymentPreferencesUiState(loading = true)
    )

    init {
        // Each update gets its own child coroutine so the collector keeps receiving updates while
        // a fetch runs; fetches already started are not cancelled and all write to the same
        // history state.
        viewModelScope.launch {
            SimStateHolder.simDetailsUpdates.collect { simDetails ->
                launch { fetchPaymentHistory(simDetails) }
            }
        }
        // Puts the wallet history flag into the state; the success branch of fetchPaymentHistory
        // copies it from there, because the response data replaces everything else.
        resetHistoryFilters()
    }

    private fun buildPaymentMethodsFlow(simDetails: SIMDetails?): Flow<Result2<PaymentPreferencesUiState>> {
        // With no SIM nothing is emitted, so simDetailsState keeps its last value, or the initial
        // loading state.
        if (simDetails == null) return emptyFlow()
        return buildPaymentMethodUseCase(
            simDetails.accountNumber,
            simDetails.mobileNumber2.number,
            PaymentFlowType.ALL.value.toString()
        )
    }

    private suspend fun fetchPaymentHistory(simDetails: SIMDetails?) {
        if (simDetails == null) return
        // Month bounds are taken in Dubai time, not the device zone. On the 17th of a 30-day month
        // this gives day 1 to day 30; lastDayOfMonth also yields 28 or 29 for February.
        val timeZoneId = ZoneId.of("Asia/Dubai")
        val today = LocalDate.now(timeZoneId)
        val endDate = today.with(TemporalAdjusters.lastDayOfMonth())
        val startDate = endDate.withDayOfMonth(1)
        // Labels are taken once per fetch, before collecting, and attached to every successful
        // result of that fetch.
        val view = monthLabels()
        // Suspends until the use case flow completes, so a FetchPaymentHistory intent holds
        // handleIntent for that long.
        buildPaymentHistoryUiState(simDetails.mobileNumber2.number, startDate, endDate).collect {
            when (it) {
                is ResultError -> mutableHistoryState.update { state ->
                    state.copy(
                        loading = false,
                        failed = true
                    )
                }

                ResultLoading -> mutableHistoryState.update { state ->
                    state.copy(
                        loading = true,
                        isFetching = true,
                        failed = false
                    )
                }

                is ResultSuccess -> {
                    // The wallet history flag comes from the business config, not from the response.
                    mutableHistoryState.update { state ->
                        it.data.copy(
                            walletHistoryEnabled = state.walletHistoryEnabled,
                            emptyStateLabels = view
                        )
                    }
                }
            }
        }
    }

    private fun resetHistoryFilters() {
        mutableHistoryState.update {
            it.copy(
                walletHistoryEnabled = BusinessConfigManager.getInstance().config.isWalletPaymentHistoryEnabled
            )
        }
    }

    override suspend fun handleIntent(event: ViewIntent) {
        // Events not listed here are ignored.
        when (event) {
            is SimScreenEvent.DismissError -> dismissDialog()

            is SimScreenEvent.FetchDefaultPaymentMethod -> resetTrigger.value = Unit

            is SimScreenEvent.FetchSpendingLimit -> fetchSpendingLimit(event.simDetails)

            is SimScreenEvent.UpdateSpendingLimit -> updateSpendingLimit(
                event.simDetails, event.amount, event.disabled
            )

            is SimScreenEvent.OnRetryPaymentPreferences -> resetTrigger.value = Unit

            is SimScreenEvent.FetchPaymentHistory -> fetchPaymentHistory(event.simDetails)

            is SimScreenEvent.FetchAutoCreditDetails -> fetchAutoCreditDetails(event.simDetails)

            is SimScreenEvent.UpdateAutoCredit -> updateAutoRecharge(
                event.simDetails, event.autoRechargeAmount, event.minimumRechargeBalance,
                event.shouldAskOnRecharge
            )

            else -> Unit
        }
    }

    /**
     * Only the error is cleared; isLoading keeps its current value.
     */
    private fun dismissDialog() {
        mutableDialogState.update {
            it.copy(
                virginError = null
            )
        }
    }

    private suspend fun updateSpendingLimit(
        simDetails: SIMDetails?, amount: Int, disabled: Boolean
    ) {
        if (simDetails == null) return
        // The map only mirrors progress into the dialog and passes each result on unchanged, so
        // the collector below still sees errors and successes.
        updateSpendingLimitDetailsUseCase(
            simDetails.mobileNumber2.number, amount, disabled
        ).map { result ->
            // Mirrors the request progress in the dialog state.
            when (result) {
                is ResultError -> mutableDialogState.update { it.copy(showPopupLoading = false, virginError = result.virginError) }
                ResultLoading -> mutableDialogState.update { it.copy(showPopupLoading = true) }
                is ResultSuccess -> mutableDialogState.update { it.copy(showPopupLoading = false) }
            }
            result
        }.collect {
            // Only a success asks for a spending-limit reload; an error stays in the dialog state
            // until DismissError clears it.
            if (it is ResultSuccess) {
                proceed(SimScreenEvent.FetchSpendingLimit(simDetails))
            }
        }
    }

    private suspend fun fetchSpendingLimit(simDetails: SIMDetails?) {
        if (simDetails == null) return
        buildPaymentMethodUseCase.fetchSpendingLimit(
            simDetails.accountNumber,
            simDetails.mobileNumber2.number
        ).collect {
            when (it) {
                is ResultError -> mutablePaymentMethodsState.update { state ->
                    state.copy(
                        failed = true,
                        loading = false
                    )
                }

                ResultLoading -> mutablePaymentMethodsState.update { state ->
                    state.copy(
                        failed = false,
                        loading = true
                    )
                }

                is ResultSuccess -> {
                    // Success replaces the whole state, including the loading and failed flags,
                    // with the response.
                    mutablePaymentMethodsState.value = it.data
                }
            }
        }
    }

    private suspend fun fetchAutoCreditDetails(simDetails: SIMDetails?) {
        if (simDetails == null) return
        buildPaymentMethodUseCase.fetchAutoCreditDetails(
            simDetails.accountNumber,
            simDetails.mobileNumber2.number
        ).collect {
            when (it) {
                is ResultError -> mutableAutoCreditState.update { state ->
                    state.copy(
                        isLoading = false,
                        failed = true
                    )
                }

                ResultLoading -> mutableAutoCreditState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }

                is ResultSuccess -> {
                    // Success replaces the whole state, including the loading and failed flags,
                    // with the response.
                    mutableAutoCreditState.update { _ -> it.data }
                }
            }
        }
    }

    private suspend fun updateAutoRecharge(
        simDetails: SIMDetails?,
        autoRechargeAmount: Double,
        minimumRechargeBalance: Double,
        shouldAskOnRecharge: Boolean,
    ) {
        if (simDetails == null) return
        updateAutoRechargeDetailsUseCase.getNearbyStores(
            simDetails.mobileNumber2.number,
            autoRechargeAmount,
            minimumRechargeBalance,
            shouldAskOnRecharge
        ).map { result ->
            // Mirrors the request progress in the dialog state.
            when (result) {
                is ResultError -> mutableDialogState.update { it.copy(showPopupLoading = false, virginError = result.virginError) }
                ResultLoading -> mutableDialogState.update { it.copy(showPopupLoading = true) }
                is ResultSuccess -> mutableDialogState.update { it.copy(showPopupLoading = false) }
            }
            result
        }.collect {
            // Only a success asks for an auto credit reload; an error stays in the dialog state
            // until DismissError clears it.
            if (it is ResultSuccess) {
                proceed(SimScreenEvent.FetchAutoCreditDetails(simDetails))
            }
        }
    }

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
                            mutablePaymentMethodsState.update { spendLimitState ->
                                spendLimitState.copy(loading = false, failed = true)
                            }
                        }
                        ResultLoading -> {
                            // Only the loading flag changes, so a failed flag left by an earlier
                            // error stays set while reloading.
                            mutablePaymentMethodsState.update { spendLimitState ->
                                spendLimitState.copy(loading = true)
                            }
                        }
                        is ResultSuccess -> {
                            val resultValue = value.data
                            mutablePaymentMethodsState.update { spendLimitState ->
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
                            mutablePaymentMethodsState.update { spendLimitState ->
                                data.spendingLimitUiState
                            }
                            mutableAutoCreditState.update { autoCreditState ->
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
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false)
                            }
                        }
                        is ResultLoading -> {
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = true)
                            }
                        }
                        is ResultError -> {
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false, virginError = value.virginError)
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
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false)
                            }
                            // The dialog's loading flag is cleared first, and the caller gets the
                            // result 450 ms later. Loading values are passed on without this wait.
                            delay(450L)
                        }
                        ResultLoading -> {
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = true)
                            }
                        }
                        is ResultError -> {
                            mutableDialogState.update { dialogState ->
                                dialogState.copy(showPopupLoading = false, virginError = value.virginError)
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
