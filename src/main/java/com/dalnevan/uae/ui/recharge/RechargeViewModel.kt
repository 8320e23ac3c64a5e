/*
 * Backs a recharge screen. It holds one RechargeUiStatus in a MutableStateFlow, exposed read-only
 * by getUiState, and every handler changes it with update and copy. handleIntent routes each
 * screen intent to a private handler, and edits or steps to the amount re-run updateValidity so
 * the plus, minus and pay flags track minAmount and maxAmount. Payment preferences follow the
 * selected SIM from SimStateHolder, and each result is written into the same state. Changing the
 * payment method saves a comma-joined order of method codes and then reloads those preferences.
 */
package com.dalnevan.uae.ui.recharge

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.RechargeBalance
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserProfileStore
import java.time.Instant
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.invoice.GetPaymentMethodsAndDetailsUseCase
import app.home.domain.BuildPaymentMethodUseCase
import app.payment.OfferCategory as PaymentFlowType
import app.payment.PaymentMethodType
import app.payments.usecase.ReferenceLookupUseCase
import app.recharge.RechargeBalanceUseCase
import state.SimStateHolder
import app.result.Result2 as Status
import app.ui.BaseUiState

/**
 * submitVoucherRechargeUseCase drives voucher recharges and buildPaymentMethodUseCase loads
 * preferences. paymentMethodsUseCase lists the methods, and buildSetPrimaryPaymentMethodUseCase
 * saves the method order.
 */
class RechargeViewModel(
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val submitVoucherRechargeUseCase: RechargeBalanceUseCase,
    private val paymentMethodsUseCase: GetPaymentMethodsAndDetailsUseCase,
    private val buildSetPrimaryPaymentMethodUseCase: ReferenceLookupUseCase
) : ComposeBaseViewModel() {
    /**
     * Bounds for the amount, set by applyConfig during init and read by updateValidity and both
     * step methods.
     */
    private var minAmount = 0L
    private var maxAmount = 0L
    /**
     * Single source of screen state. Every change goes through update, so writers running in
     * different coroutines each apply their copy to the latest value.
     */
    private val uiState = MutableStateFlow(RechargeUiStatus())
    private val uiStateFlow = uiState.asStateFlow()

    /**
     * Holds Unit and is read only by createPrefsFlow. Because a StateFlow drops equal values, it
     * adds a single emission, so preference loads are driven by the SIM flow.
     */
    private val prefsState = MutableStateFlow(Unit)

    /**
     * Starts the preference pipeline on its first subscriber, the collect in init, and keeps it
     * running until viewModelScope is cancelled. Its own value is not read anywhere, since
     * createPrefsFlow writes each state into uiState.
     */
    private val prefsFlow = createPrefsFlow().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        PaymentPreferencesUiState()
    )

    /**
     * Reading .value does not start collection, so init subscribes to it. Until the methods load,
     * this stays emptyList(), and getPaymentMethodIds then returns only the selected code. The
     * upstream is kept alive for 5 s after the last subscriber leaves.
     */
    private val paymentMethods =
        paymentMethodsUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * Replaces the whole preferences state with one that holds only the error, so the default
     * method, icon and text shown before are cleared as well.
     */
    private fun showError(virginError: VirginError?) {
        uiState.update { it.copy(paymentPreferencesUiState = PaymentPreferencesUiState(virginError = virginError)) }
    }

    /**
     * Runs after the property initializers above it, so uiState, prefsFlow and paymentMethods
     * already exist here. Moving this block above them would touch properties that are not yet
     * initialized.
     */
    init {
        applyConfig(BusinessConfigManager.getInstance().config)
        // The screen reads the preferences through uiState, so the view model subscribes to them itself.
        viewModelScope.launch { prefsFlow.collect() }
        viewModelScope.launch { paymentMethods.collect() }
    }

    /**
     * A null config falls back to 20 and 500. The amount then starts at minAmount, so with the
     * fallback bounds updateValidity sets enablePlus true, enableMinus false and enablePay true.
     */
    private fun applyConfig(config: BusinessConfig?) {
        if (config != null) {
            minAmount = config.autoRechargeMin.toLong()
            maxAmount = config.autoRechargeMax.toLong()
        } else {
            minAmount = 20L
            maxAmount = 500L
        }

        uiState.update {
            it.copy(
                amount = minAmount.toString(),
                isForce3dSecure = UserProfileStore.getUserProfile().shouldForce3DSPayment()
            )
        }

        updateValidity()
    }


    /**
     * Being suspend, it collects the recharge flow in the coroutine that runs handleIntent, so
     * that call returns only once the flow completes. Each status edits voucherRechargeUiState by
     * copy, which keeps the voucher number and validity set by validateVoucherNumber.
     */
    private suspend fun submitVoucher(voucherNumber: String) {
        val msisdn = NumberStore.getSimDetails().mobileNumber2.number
        // An amount that doesn't parse as an Int (an emptied field) is sent as 0, as updateValidity
        // counts it; the voucher itself sets the value.
        submitVoucherRechargeUseCase.getRechargeBalance(
            msisdn,
            voucherNumber,
            byAuto = false,
            uiState.value.amount.toIntOrNull() ?: 0,
            PaymentMethodType.VOUCHER.code
        ).map {
            when (it) {
                is Status.Error -> {
                    uiState.update { status ->
                        status.copy(
                            voucherRechargeUiState = status.voucherRechargeUiState.copy(
                                virginError = it.virginError,
                                loading = false,
                                submitting = false
                            )
                        )
                    }
                }

                // Loading sets both loading and submitting, and Error and Success each clear both.
                // Only the named fields change, so Error keeps any earlier balance and Success
                // keeps any earlier virginError.
                Status.ResultLoading -> {
                    uiState.update { status ->
                        status.copy(
                            voucherRechargeUiState = status.voucherRechargeUiState.copy(
                                loading = true,
                                submitting = true
                            )
                        )
                    }
                }

                is Status.Success -> {
                    uiState.update { status ->
                        status.copy(
                            voucherRechargeUiState = status.voucherRechargeUiState.copy(
                                balance = it.data,
                                loading = false,
                                submitting = false
                            )
                        )
                    }
                }
            }
        }.collect()


    }

    /**
     * Sets the amount string exactly as typed, then recomputes the button flags. The text is
     * stored even when it doesn't parse.
     */
    private fun updateVoucherNumber(amount: String) {
        uiState.update {
            it.copy(
                amount = amount
            )
        }
        updateValidity()
    }

    /**
     * Text that doesn't parse counts as 0. With bounds 20 and 500: "abc" gives plus on, minus off,
     * pay off; "20" gives plus on, minus off, pay on; "500" gives plus off, minus on, pay on;
     * "600" gives plus off, minus on, pay off.
     */
    private fun updateValidity() {
        val amount = try {
            uiState.value.amount.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        val enablePlus = amount < maxAmount
        val enableMinus = amount > minAmount
        val enablePay = amount <= maxAmount && minAmount <= amount
        uiState.update {
            it.copy(
                enablePlus = enablePlus,
                enableMinus = enableMinus,
                enablePay = enablePay
            )
        }
    }

    /**
     * Checks only that the length is exactly 12. Both branches build a fresh
     * VoucherRechargeUiState, so an earlier balance, virginError or loading flag is dropped. An
     * 11-character input leaves voucherNumber empty and isValidVoucherNumber false, with the error
     * text set.
     */
    private fun validateVoucherNumber(voucherNumber: String) {
        if (voucherNumber.length != 12) {
            uiState.update {
                it.copy(
                    voucherRechargeUiState = VoucherRechargeUiState(
                        error = "Invalid voucher number length"
                    )
                )
            }
        } else {
            uiState.update {
                it.copy(
                    voucherRechargeUiState = VoucherRechargeUiState(
                        voucherNumber = voucherNumber,
                        isValidVoucherNumber = true
                    )
                )
            }
        }
    }

    /**
     * A null SIM yields emptyFlow, which emits nothing, so uiState keeps its last preferences
     * state rather than being reset. Otherwise each status maps to a fresh state: error sets
     * failed, loading sets only isFetching, and success carries the default method, icon and text.
     */
    private fun prefsFlow(
        currentDetails: SIMDetails?
    ): Flow<PaymentPreferencesUiState> {
        currentDetails ?: return emptyFlow()
        return buildPaymentMethodUseCase(
            currentDetails.accountNumber,
            currentDetails.mobileNumber2.number,
            PaymentFlowType.ALL.value.toString()
        ).map { status ->
            when (status) {
                is Status.Error -> PaymentPreferencesUiState(
                    failed = true,
                    virginError = status.virginError
                )

                is Status.ResultLoading -> PaymentPreferencesUiState(isFetching = true)

                is Status.Success -> PaymentPreferencesUiState(
                    defaultPaymentMethod = status.data.defaultPaymentMethod,
                    paymentMethodIcon = status.data.paymentMethodIcon,
                    paymentMethodText = status.data.paymentMethodText
                )
            }
        }
    }


    /**
     * Puts the chosen code first, then every loaded method whose code differs, in list order. If
     * the chosen code is X and the loaded codes are Y, X, Z, the result is "X,Y,Z". With nothing
     * loaded, it is just "X".
     */
    private fun getPaymentMethodIds(paymentMethodType: PaymentMethodType): String {
        return listOf(paymentMethodType.code).plus(
            paymentMethods.value.filter {
                it.type.code != paymentMethodType.code
            }.map {
                it.type.code
            }
        ).joinToString(",")
    }


    /**
     * Sends the manual recharge event with the price taken from the amount, tax always 0, and a
     * label from customerPaymentMethodType. That type stays PREFERRED, labelled "Preferred", until
     * setPrimaryPaymentMethod changes it. Any exception is logged and swallowed, so intent
     * handling goes on.
     */
    private fun logRechargeEvent() {
        try {
            val methodName = if (uiState.value.customerPaymentMethodType == PaymentMethodType.CARD) {
                "Card"
            } else when (uiState.value.customerPaymentMethodType) {
                PaymentMethodType.PREFERRED -> "Preferred"
                PaymentMethodType.CARD -> "Credit or debit card"
                PaymentMethodType.PAYMENT_ON_DELIVERY -> "POD"
                PaymentMethodType.CARD_PAYPAL -> "Card PayPal"
                PaymentMethodType.POS -> "POS"
                PaymentMethodType.WALLET -> "Wallet"
                PaymentMethodType.APPLE_PAY -> "Apple Pay"
                PaymentMethodType.GOOGLE_PAY -> "Google Pay"
                PaymentMethodType.ZAAM -> "ZAAM"
                else -> "UNKNOWN"
            }

            // The amount is parsed while the arguments are built, so an empty or non-numeric
            // amount throws before logEvent2 runs, and neither event is sent.
            AnalyticsTracker.logEvent2(
                "wallet_recharged_manual",
                AnalyticsParam(FirebaseAnalytics.Param.ITEM_CATEGORY, "Wallet"),
                AnalyticsParam(FirebaseAnalytics.Param.PRICE, uiState.value.amount.toLong()),
                AnalyticsParam(FirebaseAnalytics.Param.TAX, 0),
                AnalyticsParam("method", methodName),
            )
            AnalyticsTracker.trackApptimizeValue(
                "wallet-topup",
                uiState.value.amount.toFloat()
            )
        } catch (e: Exception) {
            AppLogger.logExceptionWithTag(
                "Error logging Firebase wallet_recharged_manual event",
                e
            )
        }
    }


    /**
     * Each call lowers the amount. 120 gives ceil(70 / 50.0) = 2, so 100; exactly 100 gives 50; 30
     * gives ceil(-0.4) = 0, which the clamp raises to minAmount. Only the lower end is clamped, so
     * 700 with a maximum of 500 becomes 650.
     */
    private fun incrementAmount() {
        val currentAmount = try {
            uiState.value.amount.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        // Steps down to the next lower multiple of 50, never below minAmount
        var newValue = (ceil((currentAmount - 50) / 50.0) * 50).toLong()
        if (newValue < minAmount) newValue = minAmount
        uiState.update {
            it.copy(
                amount = newValue.toString()
            )
        }
        updateValidity()
    }


    /**
     * Each call raises the amount. 120 gives floor(170 / 50.0) = 3, so 150; 480 gives floor(10.6)
     * = 10, so 500; 500 gives 550, which the clamp pulls back to maxAmount. Only the upper end is
     * clamped, so an unparseable amount, counted as 0, becomes 50 even when minAmount is higher.
     */
    private fun decrementAmount() {
        val currentAmount = try {
            uiState.value.amount.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        // Steps up to the next higher multiple of 50, never above maxAmount
        var newValue = (floor((currentAmount + 50) / 50.0) * 50).toLong()
        if (newValue > maxAmount) newValue = maxAmount
        uiState.update {
            it.copy(
                amount = newValue.toString()
            )
        }
        updateValidity()
    }


    /**
     * combine re-emits whenever numbersStateFlow changes. flatMapLatest then cancels any
     * unfinished load for the previous SIM before starting the load for the new selection. Each
     * resulting state is written straight into uiState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createPrefsFlow(): Flow<PaymentPreferencesUiState> {
        return prefsState.combine(
            SimStateHolder.numbersStateFlow
        ) { _, simDetails ->
            simDetails.selectedSimDetails
        }.flatMapLatest { simDetails: SIMDetails? ->
            prefsFlow(simDetails)
        }
            .onEach { state ->
                uiState.update {
                    it.copy(
                        paymentPreferencesUiState = state
                    )
                }
            }
    }

    /**
     * Resets the voucher sub-state to its defaults, dropping the number, balance and both error
     * fields. clearVoucherDetails does the same.
     */
    private fun resetVoucherError() {
        uiState.update {
            it.copy(
                voucherRechargeUiState = VoucherRechargeUiState()
            )
        }
    }

    /**
     * Records the choice first, so later analytics events carry it, then saves the order, passing
     * the whole comma-joined string as the single vararg element. On success it reloads
     * preferences, and every state from each branch lands in paymentPreferencesUiState.
     * handleIntent does not wait for the returned Job.
     */
    private fun setPrimaryPaymentMethod(paymentMethodType: PaymentMethodType) =
        viewModelScope.launch {
            uiState.update { it.copy(customerPaymentMethodType = paymentMethodType) }
            val allMethodsDefaultWithSelectedType =
                arrayOf(getPaymentMethodIds(paymentMethodType))
            buildSetPrimaryPaymentMethodUseCase.lookupByIds(
                number = NumberStore.getSimDetails().mobileNumber2.number!!,
                *allMethodsDefaultWithSelectedType
            ).flatMapLatest { result: Status<Unit> ->
                when (result) {
                    is Status.Error -> flowOf(
                        PaymentPreferencesUiState(
                            failed = true, virginError = result.virginError
                        )
                    )

                    is Status.ResultLoading -> flowOf(
                        PaymentPreferencesUiState(loading = true, isFetching = true)
                    )

                    is Status.Success -> SimStateHolder.numbersStateFlow.take(1).flatMapLatest {
                        // take(1) stops after the current SIM value, so this reload does not keep
                        // following later SIM changes; createPrefsFlow still handles those.
                        prefsFlow(it.selectedSimDetails)
                    }
                }
            }.onEach { state ->
                uiState.update {
                    it.copy(
                        paymentPreferencesUiState = state
                    )
                }
            }.collect()
        }

    /**
     * The parent handler runs first for every intent. Cancel lowers the amount by a step and Retry
     * raises it, through incrementAmount and decrementAmount, whose bodies go down and up
     * respectively. SubmitVoucher suspends until the recharge flow ends, while ChangePaymentMethod
     * launches its work and returns at once.
     */
    override suspend fun handleIntent(viewIntent: ViewIntent) {
        super.handleIntent(viewIntent)
        when (viewIntent) {
            // Voucher
            is RechargeState.Reset -> resetVoucherError()
            is RechargeState.UpdateAmount -> updateVoucherNumber(amount = viewIntent.newAmount)
            is RechargeState.ValidateVoucherNumber -> validateVoucherNumber(viewIntent.voucherNumber)
            is RechargeState.SubmitVoucher -> submitVoucher(viewIntent.voucherNumber)
            is RechargeState.Dismiss -> clearVoucherDetails()

            // Recharge
            is RechargeState.Confirm -> {
                // Only logs analytics; no payment call is made here.
                logRechargeEvent()
            }

            is RechargeState.RechargeError -> {
                showError(viewIntent.virginError)
            }

            is RechargeState.ChangePaymentMethod -> setPrimaryPaymentMethod(viewIntent.selectedPaymentMethod.type)
            is RechargeState.Cancel -> incrementAmount()
            is RechargeState.Retry -> decrementAmount()
        }
    }


    /**
     * Read-only view of uiState for the screen.
     */
    fun getUiState(): StateFlow<RechargeUiStatus> = uiStateFlow

    private fun clearVoucherDetails() {
        uiState.update { it.copy(voucherRechargeUiState = VoucherRechargeUiState()) }
    }

    companion object

    /**
     * amount is kept as a string so partly typed input survives. Each numeric reader parses it and
     * either treats a failure as 0 or catches the exception. The defaults here are overwritten by
     * applyConfig during init.
     */
    @Stable
    data class RechargeUiStatus(
        val amount: String = "",
        val enablePlus: Boolean = true,
        val enableMinus: Boolean = false,
        val enablePay: Boolean = false,
        val isForce3dSecure: Boolean = false,
        val voucherRechargeUiState: VoucherRechargeUiState = VoucherRechargeUiState(),
        val customerPaymentMethodType: PaymentMethodType = PaymentMethodType.PREFERRED,
        val paymentPreferencesUiState: PaymentPreferencesUiState = PaymentPreferencesUiState()
    )

    /**
     * Each load result builds a new instance, so fields from an earlier state are not carried
     * over; for example, a later loading emission drops the default method.
     */
    @Stable
    data class PaymentPreferencesUiState(
        val defaultPaymentMethod: CustomerPaymentMethod? = null,
        val paymentMethodIcon: Int = 0,
        val paymentMethodText: String = "",
        override val lastFetch: Instant? = null,
        override val isFetching: Boolean = false,
        val failed: Boolean = false,
        val virginError: VirginError? = null,
        val loading: Boolean = false,
    ) : BaseUiState()

    /**
     * Validation, reset and dismiss replace this state wholesale, and only voucher submission
     * edits it by copy.
     */
    @Stable
    data class VoucherRechargeUiState(
        val voucherNumber: String = "",
        val isValidVoucherNumber: Boolean = false,
        val enableSubmit: Boolean = false,
        val balance: RechargeBalance? = null,
        val loading: Boolean = false,
        val failed: Boolean = false,
        val submitting: Boolean = false,
        val error: String? = null,
        val virginError: VirginError? = null
    ) : BaseUiState()
}
