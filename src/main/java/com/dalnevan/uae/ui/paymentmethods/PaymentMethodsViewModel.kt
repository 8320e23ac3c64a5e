/*
 * Drives the payment methods screen through two state flows: uiState holds the saved payment
 * methods, fetched again whenever the SIM store emits, and formState holds the progress, errors
 * and flags of card and primary-method operations. Screen intents arrive in handleIntent, and each
 * operation launches a coroutine in viewModelScope that collects a use-case flow of Result2 and
 * maps loading, success and error onto formState. Adding a card runs in order: TokenizeCard stores
 * the card details and sets isItTimeToSetupCardinal, then AddCreditCard sends an add or replace
 * order. If that order carries a 3-D Secure URL, the screen is asked to show it. Its verification
 * result goes to one of two confirmation calls, and a successful confirmation makes CARD the
 * primary method and refreshes the list.
 */
package com.dalnevan.uae.ui.paymentmethods

import androidx.lifecycle.viewModelScope
import payment4.PaymentPreferencesUiState as PaymentMethodsUiState
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.enums.ChangeAction as UpdateOperation
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.NumberStore
import app.payment.action.PaymentAction as PaymentIntent
import app.payments.usecase.ReferenceLookupUseCase as BuildSetPrimaryPaymentMethodUseCase
import app.payments.usecase.SaveCardUseCase as ConfirmCyberSourceUseCase
import app.payments.usecase.PaymentResultUseCase as ConfirmThreeDSecureUseCase
import app.payments.usecase.OrderActionUseCase as ManageCreditCardUseCase
import app.payments.usecase.TokenizeCardUseCase
import com.dalnevan.uae.ui.paymentmethods.PrimaryPaymentMethodsUiState as PaymentMethodsState
import app.home.domain.BuildPaymentMethodUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.uistate.SimNumberStore
import app.result.Result2
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.cardinal.session.CardinalSession as CardinalClient
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ViewModel for the Payment Methods screen.
 */
class PaymentMethodsViewModel(
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val buildSetPrimaryPaymentMethodUseCase: BuildSetPrimaryPaymentMethodUseCase,
    private val buildManageCreditCardUseCase: ManageCreditCardUseCase,
    private val buildTokenizeCardUseCase: TokenizeCardUseCase,
    private val buildConfirm3DSecureTransactionUseCase: ConfirmThreeDSecureUseCase,
    private val buildConfirmCyberSourcePaymentUseCase: ConfirmCyberSourceUseCase,
) : ComposeBaseViewModel() {

    /**
     * Starts as fetching, so the screen shows a fetching state until the first fetch emits; a
     * successful fetch replaces this whole value.
     */
    private val _uiState = MutableStateFlow(PaymentMethodsUiState(isFetching = true))
    val uiState: StateFlow<PaymentMethodsUiState> = _uiState.asStateFlow()

    private var cardinalClient: CardinalClient? = null

    /**
     * Holds the single active SIM collection; update() cancels it before starting a new one, so at
     * most one collector runs.
     */
    private var updateJob: Job? = null

    /**
     * Holds the form flags separately from uiState, so a list refresh never clears an operation's
     * error or success flags.
     */
    private val _formState = MutableStateFlow(PaymentMethodsState(isLoading = false))
    val formState: StateFlow<PaymentMethodsState> = _formState.asStateFlow()

    init {
        // Starts collecting the SIM store as soon as the ViewModel is created, so the list loads
        // without any intent.
        update()
    }

    private fun update() {
        // The fetches below are launched as children of this job, so cancelling it also stops any
        // fetch still in flight for an earlier SIM.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // Each call to update() replaces the previous collection of the SIM store in viewModelScope.
            // The current collection stays active until the ViewModel is cleared or update() runs again.
            SimNumberStore.simDetailsFlow.collect { simDetails ->
                // Re-fetch payment methods when SIM changes
                launch {
                    // Each emission gets its own child coroutine, so fetches for successive
                    // emissions can overlap, and whichever updates uiState last decides what is
                    // shown.
                    fetchDefaultPaymentMethod(simDetails)
                }
            }
        }
    }

    private suspend fun fetchDefaultPaymentMethod(simDetails: SIMDetails?) {
        // With no SIM there is no account to query, so uiState keeps its current value, including
        // the initial fetching flag.
        if (simDetails == null) return
        // The third argument asks for every offer category by passing the string form of ALL's
        // value.
        buildPaymentMethodUseCase(
            simDetails.accountNumber,
            simDetails.mobileNumber2.number,
            OfferCategory.ALL.value.toString(),
        ).collect { resource ->
            when (resource) {
                is Result2.Error -> {
                    // Payment methods loaded earlier are kept on failure and while loading.
                    _uiState.update {
                        // Only the flags change, so any list already shown stays visible alongside
                        // the failure.
                        it.copy(loading = false, failed = true, isFetching = false)
                    }
                }

                is Result2.ResultLoading -> {
                    _uiState.update {
                        it.copy(loading = true, isFetching = true, failed = false)
                    }
                }

                is Result2.Success -> {
                    // The success payload becomes the entire state, so its own loading, failed and
                    // fetching flags replace those set by earlier emissions.
                    _uiState.update { resource.data }
                }
            }
        }
    }

    /**
     * Builds the comma-separated payment method ids with the selected type first,
     * followed by the types of the other saved payment methods.
     */
    private fun buildOtherPaymentMethodIds(selectedType: PaymentMethodType): String {
        // Both sides are compared by value, so the selected type appears exactly once, first, even
        // if it is not saved yet. With saved types [X, CARD, Y] and CARD selected, the result is
        // the values of CARD, X and Y joined as "card,x,y". Other types keep their order and any
        // repeats. Before any fetch succeeds the list is empty, so only the selected value is sent.
        val allTypes = _uiState.value.paymentMethods.map { it.type }.filter { it.value != selectedType.value }
        return listOf(selectedType.value).plus(allTypes.map { it.value }).joinToString(",")
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        // The base class sees every intent before it is routed here.
        super.handleIntent(intent)
        // Intents not listed in this when are left to the base class only.
        when (intent) {
            is PaymentIntent.ClearState -> update()

            is PaymentIntent.Setup3DSecure -> {
                _formState.update {
                    // Shows the 3-D Secure step for order details that the screen supplies itself,
                    // without a new order request.
                    it.copy(orderDetails = intent.orderDetails, show3DSecure = true)
                }
            }

            is PaymentIntent.AddCreditCard -> {
                // Keeps the session object that arrives with the card data.
                cardinalClient = intent.cardinal
                // Clears the setup flag that tokenizeCard raised, so the setup step is not
                // triggered again, and saves deviceFingerprintId, which
                // processCyberSourceConfirmation later sends as the card type.
                _formState.update { it.copy(isItTimeToSetupCardinal = false, deviceFingerprintId = intent.deviceFingerprintId) }
                // The mapping is positional: jwtToken fills the cardNumber slot, cardinalSessionId
                // fills operationType and deviceFingerprintId fills cardProvider, and each goes to
                // performOrderAction in that order.
                addCreditCard(
                    cardHolderName = intent.holderName,
                    expMonth = intent.expiryMonth,
                    expYear = intent.expiryYear,
                    cardNumber = intent.jwtToken,
                    cvv = intent.cvv,
                    operationType = intent.cardinalSessionId,
                    cardProvider = intent.deviceFingerprintId,
                )
            }

            is PaymentIntent.RemoveCreditCard -> removeCreditCard()

            is PaymentIntent.Process3DSecureResult -> process3DSecureResult(
                verificationResult = intent.result,
                orderDetails = intent.orderDetails,
                isFreeTransaction = intent.isSuccess,
            )

            is PaymentIntent.Confirm3DSecureTransaction -> confirm3DSecureTransaction(
                orderId = intent.orderId,
                responseCode = intent.responseCode,
            )

            is PaymentIntent.ConfirmCyberSourcePayment -> confirmCyberSourcePayment(
                paymentId = intent.authenticationTransactionId,
                orderId = intent.orderId,
                authPayload = intent.paymentAuthorizationResponse,
                cardInfo = intent.jwt,
                formatExpDate = intent.expDate,
                cardType = intent.deviceFingerprintId,
            )

            is PaymentIntent.TokenizeCard -> tokenizeCard(
                cardNumber = intent.cardNumber,
                expiry = intent.expiryDate,
                holderName = intent.holderName,
                cvv = intent.cvv,
            )

            is PaymentIntent.SetPrimaryPaymentMethod -> setPrimaryPaymentMethods(intent.type)

            is PaymentIntent.DismissError -> clearError()
        }
    }

    /**
     * Sends an add-or-replace card order for the SIM currently held in NumberStore and, depending
     * on the returned order, either opens 3-D Secure or finishes at once.
     */
    private fun addCreditCard(
        cardHolderName: String,
        expMonth: String,
        expYear: String,
        cardNumber: String,
        cvv: String,
        operationType: String,
        cardProvider: String,
    ) {
        viewModelScope.launch {
            // The account comes from NumberStore at call time, not from the SIM flow that feeds
            // uiState.
            val mobileNumber = NumberStore.getSimDetails().mobileNumber2.number
            val accountNumber = NumberStore.getSimDetails().accountNumber
            // CreditCardStore.hasCreditCard() picks whether the new card replaces the stored one or is
            // added beside it.
            val updateOperation =
                if (CreditCardStore.hasCreditCard()) {
                    UpdateOperation.REPLACE
                } else {
                    UpdateOperation.ADD
                }
            // The six string arguments before accountNumber are mobile number, card token, holder
            // name, CVV, expiry month and expiry year.
            buildManageCreditCardUseCase.performOrderAction(
                mobileNumber,
                cardNumber,
                cardHolderName,
                cvv,
                expMonth,
                expYear,
                accountNumber,
                updateOperation,
                operationType,
                cardProvider,
            ).collect { resource ->
                when (resource) {
                    is Result2.Success -> {
                        val orderDetails = resource.data
                        // Order details are stored before the branch, so later 3-D Secure handling
                        // can read them from formState either way.
                        _formState.update { it.copy(isLoading = false, virginError = null, orderDetails = orderDetails) }
                        // A non-null 3-D Secure URL means the card still needs verification, so
                        // success is deferred to the confirmation calls.
                        if (orderDetails.getThreeDSecureUrl() != null) {
                            _formState.update { it.copy(orderDetails = orderDetails, show3DSecure = true) }
                        } else {
                            // setPrimaryPaymentMethods launches its own coroutine, so
                            // paymentSuccessful below is set before the primary change has
                            // finished.
                            setPrimaryPaymentMethods(PaymentMethodType.CARD)
                            _formState.update { it.copy(paymentSuccessful = true) }
                        }
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }

                    is Result2.Error -> {
                        // Clearing isLoading here stops the spinner staying on after a failure.
                        _formState.update { it.copy(isLoading = false, virginError = resource.virginError) }
                    }
                }
            }
        }
    }

    /**
     * Tokenizes the entered card and stores the returned card details.
     * The expiry is expected as MMYY.
     */
    private fun tokenizeCard(
        cardNumber: String,
        expiry: String,
        holderName: String,
        cvv: String,
    ) {
        // Precondition: expiry needs at least four characters, or substring throws inside this
        // coroutine; for "0526" the month is "05" and the year "26".
        viewModelScope.launch {
            buildTokenizeCardUseCase.tokenizeCard(
                cardNumber,
                holderName,
                expiry.substring(0..1),
                expiry.substring(2..3),
                cvv,
            ).collect { resource ->
                when (resource) {
                    is Result2.Success -> {
                        _formState.update {
                            // Raising isItTimeToSetupCardinal tells the screen to start session
                            // setup, and creditCardDetails is kept because
                            // processCyberSourceConfirmation needs its expiry date later.
                            it.copy(isLoading = false, virginError = null, isItTimeToSetupCardinal = true, creditCardDetails = resource.data)
                        }
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }

                    is Result2.Error -> {
                        _formState.update { it.copy(isLoading = false, virginError = resource.virginError) }
                    }
                }
            }
        }
    }

    /**
     * Sends a REMOVE order in which every card field is null; only the mobile and account numbers
     * identify what to remove.
     */
    private fun removeCreditCard() {
        viewModelScope.launch {
            val mobileNumber = NumberStore.getSimDetails().mobileNumber2.number
            val accountNumber = NumberStore.getSimDetails().accountNumber
            buildManageCreditCardUseCase.performOrderAction(
                mobileNumber,
                null,
                null,
                null,
                null,
                null,
                accountNumber,
                UpdateOperation.REMOVE,
                null,
                null,
            ).collect { resource ->
                when (resource) {
                    is Result2.Success -> {
                        _formState.update {
                            it.copy(isLoading = false, virginError = null, orderDetails = resource.data)
                        }
                        // Restarts the SIM collection so the list is fetched again without the
                        // removed card.
                        update()
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }

                    is Result2.Error -> {
                        _formState.update { it.copy(isLoading = false, virginError = resource.virginError) }
                    }
                }
            }
        }
    }

    /**
     * Confirms a standard 3-D Secure order with the response code from verification.
     */
    private fun confirm3DSecureTransaction(
        orderId: String,
        responseCode: String,
    ) {
        viewModelScope.launch {
            buildConfirm3DSecureTransactionUseCase.fetchPaymentResult(orderId, responseCode).collect { resource ->
                when (resource) {
                    is Result2.Success -> {
                        // On success the card becomes the primary method before the 3-D Secure
                        // view is hidden and success is flagged.
                        setPrimaryPaymentMethods(PaymentMethodType.CARD)
                        _formState.update {
                            it.copy(isLoading = false, virginError = null, show3DSecure = false, paymentSuccessful = true)
                        }
                        // Refreshes the list; setPrimaryPaymentMethods also calls update() when
                        // its own request succeeds.
                        update()
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }

                    is Result2.Error -> {
                        _formState.update {
                            // show3DSecure is cleared on failure too, so the verification view
                            // closes and the error can be shown.
                            it.copy(isLoading = false, virginError = resource.virginError, show3DSecure = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirms the card-saving order through the saveCard use case; on success and on failure the
     * state changes match those of confirm3DSecureTransaction.
     */
    private fun confirmCyberSourcePayment(
        paymentId: String?,
        orderId: String?,
        authPayload: String?,
        cardInfo: String?,
        formatExpDate: String,
        cardType: String?,
    ) {
        viewModelScope.launch {
            buildConfirmCyberSourcePaymentUseCase.saveCard(
                paymentId,
                orderId,
                authPayload,
                cardInfo,
                formatExpDate,
                cardType,
            ).collect { resource ->
                when (resource) {
                    is Result2.Success -> {
                        setPrimaryPaymentMethods(PaymentMethodType.CARD)
                        _formState.update {
                            it.copy(isLoading = false, virginError = null, show3DSecure = false, paymentSuccessful = true)
                        }
                        update()
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }

                    is Result2.Error -> {
                        _formState.update {
                            it.copy(isLoading = false, virginError = resource.virginError, show3DSecure = false)
                        }
                    }
                }
            }
        }
    }

    private fun clearError() {
        // Clears only the error; loading and success flags keep their values.
        _formState.update { it.copy(virginError = null) }
    }

    /**
     * Sets the selected payment method as primary.
     * Other payment methods are kept as secondary.
     */
    private fun setPrimaryPaymentMethods(primaryType: PaymentMethodType) {
        // Runs in its own coroutine, so callers inside a collect block go on before the request
        // completes.
        viewModelScope.launch {
            // Reads uiState at call time, so the id list reflects the last fetched methods, or
            // holds only the selected type before any fetch succeeds.
            val otherMethods = buildOtherPaymentMethodIds(primaryType)
            val mobileNumber = NumberStore.getSimDetails().mobileNumber2.number
            // The spread array has one element, so lookupByIds receives a single vararg string
            // holding the whole comma-joined list, such as "card,x,y".
            buildSetPrimaryPaymentMethodUseCase.lookupByIds(mobileNumber, *arrayOf(otherMethods)).collect { resource ->
                when (resource) {
                    is Result2.Error -> {
                        _formState.update {
                            it.copy(
                                isLoading = false,
                                virginError = resource.virginError,
                            )
                        }
                    }

                    is Result2.Success -> {
                        _formState.update {
                            // changePaymentMethodDone tells the screen the primary change
                            // finished, and update() then fetches the reordered list.
                            it.copy(isLoading = false, virginError = null, changePaymentMethodDone = true)
                        }
                        update()
                    }

                    is Result2.ResultLoading -> {
                        _formState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * Processes the 3DS verification result by confirming the payment.
     *
     * Validates that order details and required card information are present before attempting
     * confirmation. CyberSource orders are confirmed through CyberSource, all others through
     * the 3-D Secure transaction confirmation.
     */
    private fun process3DSecureResult(
        verificationResult: ThreeDSecureVerificationResult,
        orderDetails: OrderDetails?,
        isFreeTransaction: Boolean,
    ) {
        // Routes a verification result to one of two confirmations, chosen by isCyberSourceOrder
        // on the order details.
        viewModelScope.launch {
            // Without order details the result is dropped and formState is left unchanged, so the
            // 3-D Secure flag stays as it was.
            if (orderDetails == null) return@launch

            if (orderDetails.isCyberSourceOrder) {
                processCyberSourceConfirmation(
                    verificationResult = verificationResult,
                    orderDetails = orderDetails,
                )
            } else {
                processVisaConfirmation(
                    verificationResult = verificationResult,
                )
            }
        }
    }

    /**
     * Handles CyberSource-specific 3DS confirmation flow.
     */
    private fun processCyberSourceConfirmation(
        verificationResult: ThreeDSecureVerificationResult,
        orderDetails: OrderDetails,
    ) {
        // These details exist only after a successful TokenizeCard in this ViewModel; for any
        // other path this is null.
        val creditCardDetails = formState.value.creditCardDetails

        if (creditCardDetails == null) {
            // A missing card ends the flow with an error and closes the 3-D Secure view, so no
            // confirmation is sent.
            _formState.update {
                it.copy(
                    isLoading = false,
                    virginError = VirginError().apply { errorMessage = "Credit card details not found" },
                    show3DSecure = false,
                )
            }
            return
        }

        val formatExpDate = try {
            // Locale.US keeps the digits Western; a date in May 2026 gives "05/2026". A value
            // SimpleDateFormat cannot format throws, which the catch below turns into an error.
            SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails.expiryDate)
        } catch (e: Exception) {
            _formState.update {
                it.copy(
                    isLoading = false,
                    virginError = VirginError().apply { errorMessage = "Invalid expiry date" },
                    show3DSecure = false,
                )
            }
            return
        }

        // The verification payload goes in as authPayload, and the fingerprint id saved at
        // AddCreditCard goes in as the card type.
        confirmCyberSourcePayment(
            paymentId = "",
            orderId = orderDetails.orderID,
            authPayload = verificationResult.paRes,
            cardInfo = null,
            formatExpDate = formatExpDate,
            cardType = formState.value.deviceFingerprintId,
        )
    }

    /**
     * Handles the standard 3DS confirmation flow.
     */
    private fun processVisaConfirmation(
        verificationResult: ThreeDSecureVerificationResult,
    ) {
        // The order id comes from the verification result, not from formState's order details.
        confirm3DSecureTransaction(
            orderId = verificationResult.orderID,
            responseCode = verificationResult.responseCode,
        )
    }
}
