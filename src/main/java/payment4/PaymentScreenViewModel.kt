/*
 * Keeps the payment screen's state in four read-only StateFlows (dialog, history, spending limit,
 * auto credit), each backed by a private MutableStateFlow, plus a derived payment preferences
 * flow. Every use case here emits Result2 values, and each one is mapped to loading, failed or
 * loaded UI state. The current SIM from SimStateHolder drives two paths: simDetailsState rebuilds
 * payment preferences for each SIM, and the init block loads that SIM's history for the current
 * month. handleIntent either bumps resetTrigger to rebuild preferences or runs a fetch or update
 * that suspends until its flow completes. After an update succeeds, the changed data is fetched
 * again.
 */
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
import kotlinx.coroutines.flow.collectLatest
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

    /**
     * Shared by updateSpendingLimit and updateAutoRecharge. showPopupLoading tracks a running
     * update, and virginError holds the last update error until dismissDialog clears it.
     */
    private val mutableDialogState = MutableStateFlow(
        LoadingErrorUiState()
    )
    val dialogState: StateFlow<LoadingErrorUiState> = mutableDialogState.asStateFlow()

    private val mutableHistoryState = MutableStateFlow(
        PaymentHistoryUiState()
    )
    val historyState: StateFlow<PaymentHistoryUiState> = mutableHistoryState.asStateFlow()

    /**
     * Written from two places: a successful preferences build in simDetailsState and
     * fetchSpendingLimit. Whichever succeeds last decides what the card shows.
     */
    private val mutablePaymentMethodsState = MutableStateFlow(
        CardSpendLimitUiState()
    )
    val paymentMethodsState: StateFlow<CardSpendLimitUiState> =
        mutablePaymentMethodsState.asStateFlow()

    private val mutableAutoCreditState = MutableStateFlow(
        AutoCreditUiState()
    )
    val autoCreditState: StateFlow<AutoCreditUiState> = mutableAutoCreditState.asStateFlow()

    /**
     * Acts only as a restart counter. MutableStateFlow drops a value equal to the current one, so
     * each trigger adds one (0 to 1, 1 to 2) instead of setting a fixed value. This forces combine
     * to re-emit the same SIM, and flatMapLatest then starts a new build.
     */
    private val resetTrigger = MutableStateFlow(0)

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
            // The spend-limit card reads paymentMethodsState, so the loaded limit is put there too.
            is ResultSuccess -> result.data.also { mutablePaymentMethodsState.value = it.spendingLimitUiState }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = PaymentPreferencesUiState(loading = true)
    )

    /**
     * resetHistoryFilters sets walletHistoryEnabled once here. The success branch of
     * fetchPaymentHistory copies it forward, so the flag survives every history load.
     */
    init {
        // Each update cancels the fetch still running for the previous SIM, so only the latest
        // SIM writes to the history state.
        viewModelScope.launch {
            SimStateHolder.simDetailsUpdates.collectLatest { simDetails ->
                fetchPaymentHistory(simDetails)
            }
        }
        resetHistoryFilters()
    }

    /**
     * A null SIM yields a flow that emits nothing. In flatMapLatest this still cancels the
     * previous build, so simDetailsState keeps its last value instead of reporting loading or
     * failure.
     */
    private fun buildPaymentMethodsFlow(simDetails: SIMDetails?): Flow<Result2<PaymentPreferencesUiState>> {
        if (simDetails == null) return emptyFlow()
        return buildPaymentMethodUseCase(
            simDetails.accountNumber,
            simDetails.mobileNumber2.number,
            PaymentFlowType.ALL.value.toString()
        )
    }

    /**
     * Returns at once for a null SIM and leaves the history state unchanged. Otherwise it suspends
     * until the use case flow completes. Called from handleIntent, it runs in the caller's
     * coroutine and is not cancelled by a SIM change.
     */
    private suspend fun fetchPaymentHistory(simDetails: SIMDetails?) {
        if (simDetails == null) return
        // The month bounds are computed in this fixed zone, not the device zone, so near midnight
        // on a month's last day the range can differ from the device's local month.
        val timeZoneId = ZoneId.of("Asia/Dubai")
        val today = LocalDate.now(timeZoneId)
        val endDate = today.with(TemporalAdjusters.lastDayOfMonth())
        // Taken from endDate, so both bounds fall in the same month. For a day in a 30-day month
        // the range is day 1 through day 30, both inclusive as passed.
        val startDate = endDate.withDayOfMonth(1)
        // Computed once per fetch and attached to every successful result.
        val view = monthLabels()
        buildPaymentHistoryUiState(simDetails.mobileNumber2.number, startDate, endDate).collect {
            when (it) {
                is ResultError -> mutableHistoryState.update { state ->
                    state.copy(
                        loading = false,
                        failed = true
                    )
                }

                // Loading clears failed, so a retry hides the previous error while it runs.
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

    /**
     * Both preference intents only bump resetTrigger. The rebuilt result therefore arrives through
     * simDetailsState, which runs only while it has a collector or within its five-second grace
     * period. Every other handled intent suspends here until its flow finishes, and unknown
     * intents are ignored.
     */
    override suspend fun handleIntent(event: ViewIntent) {
        when (event) {
            is SimScreenEvent.DismissError -> dismissDialog()

            is SimScreenEvent.FetchDefaultPaymentMethod -> resetTrigger.update { it + 1 }

            is SimScreenEvent.FetchSpendingLimit -> fetchSpendingLimit(event.simDetails)

            is SimScreenEvent.UpdateSpendingLimit -> updateSpendingLimit(
                event.simDetails, event.amount, event.disabled
            )

            is SimScreenEvent.OnRetryPaymentPreferences -> resetTrigger.update { it + 1 }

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
     * Clears only the error. showPopupLoading is left as the running request set it.
     */
    private fun dismissDialog() {
        mutableDialogState.update {
            it.copy(
                virginError = null
            )
        }
    }

    /**
     * map updates the dialog state for each result as a side effect and passes the result on
     * unchanged, so collect sees the same sequence. Only a success leads on to proceed with a
     * FetchSpendingLimit intent for the same SIM, so a failed update never refetches.
     */
    private suspend fun updateSpendingLimit(
        simDetails: SIMDetails?, amount: Int, disabled: Boolean
    ) {
        if (simDetails == null) return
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
            if (it is ResultSuccess) {
                proceed(SimScreenEvent.FetchSpendingLimit(simDetails))
            }
        }
    }

    /**
     * Error and loading copy only the flags and keep the previously shown limit data. A success
     * replaces the whole state with the payload.
     */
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
                    mutablePaymentMethodsState.value = it.data
                }
            }
        }
    }

    private suspend fun fetchAutoCreditDetails(simDetails: SIMDetails?) {
        if (simDetails == null) return
        // Same pattern as fetchSpendingLimit, writing to autoCreditState. Loading sets only
        // isLoading, while error sets both isLoading and failed.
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
                    mutableAutoCreditState.update { _ -> it.data }
                }
            }
        }
    }

    /**
     * Follows the same steps as updateSpendingLimit, calling getNearbyStores with the auto credit
     * values. On success it goes on to proceed with a FetchAutoCreditDetails intent, so the auto
     * credit card is reloaded after the change.
     */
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
            if (it is ResultSuccess) {
                proceed(SimScreenEvent.FetchAutoCreditDetails(simDetails))
            }
        }
    }
}
