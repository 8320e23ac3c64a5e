package app.payment3

import androidx.lifecycle.viewModelScope
import app.home.domain.BuildPaymentMethodUseCase
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import app.uistate.SimNumberStore
import paymentmethods.PaymentMethodsUseCase
import com.dalnevan.uae.util.SessionManager
import primarypayment.BuildSetPrimaryPaymentMethodUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.Resource
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import java.util.UUID

/**
 * Shows and changes the preferred payment method for the DEVICES category of the selected SIM.
 */
class DevicesPaymentCardViewModel(
    private val paymentMethodBuilder: BuildPaymentMethodUseCase,
    private val setPrimaryBuilder: BuildSetPrimaryPaymentMethodUseCase,
    private val paymentMethodsUseCase: PaymentMethodsUseCase
) : ComposeBaseViewModel() {

    // A new value makes the ui state load the payment card again.
    private val refreshKey = MutableStateFlow(UUID.randomUUID().toString())
    private val paymentMethods = paymentMethodsUseCase.getPaymentMethods(OfferCategory.DEVICES)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    val uiState: StateFlow<PaymentCardPreferencesUiState> =
        combine(
            refreshKey,
            SimNumberStore.instance.uiStateFlow
                .distinctUntilChanged()
        ) { _, selectedSim ->
            selectedSim.selectedSim()
        }
            .distinctUntilChanged()
            .flatMapLatest { sim ->
                paymentMethodBuilder.build(
                    accountNumber = sim.accountNumber,
                    mobileNumber = sim.mobileNumber2.number,
                    loBCategory = OfferCategory.DEVICES.value.toString()
                ).map { result ->
                    when (result) {
                        is Resource.Loading -> PaymentCardPreferencesUiState(
                            isLoading = true,
                            isEmpty = true
                        )

                        is Resource.Failure -> PaymentCardPreferencesUiState(
                            isLoading = false,
                            isError = true
                        )

                        is Resource.Success -> PaymentCardPreferencesUiState(
                            paymentCardDetails = result.data.defaultPaymentMethod,
                            paymentCardDisplayData = result.data.balanceDetails,
                            paymentMethodIcon = result.data.paymentMethodIcon,
                            paymentMethodText = result.data.paymentMethodText,
                            creditCardDetails = result.data.creditCardDetails,
                            paymentMethods = result.data.paymentMethods,
                            creditCardExpiryState = result.data.creditCardExpiryState,
                            isLoading = false,
                            isError = false,
                            isEmpty = false
                        )
                    }
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                PaymentCardPreferencesUiState(
                    isEmpty = true
                )
            )

    /**
     * Example: choosing B when the methods are A, B and C sends the single entry "B,A,C". If
     * paymentMethods is still empty, only "B" is sent.
     */
    private fun setPrimaryPaymentMethods(paymentMethodType: PaymentMethodType): Job = viewModelScope.launch {
        // The chosen method goes first, followed by the ids of the other methods.
        val idListParam =
            listOf(paymentMethodType.value).plus(
                paymentMethods.value.filter { it.type.value != paymentMethodType.value }.map { it.type.value }
            ).joinToString(",")
        // A null session mobile number throws here and ends this launch before any request is
        // made.
        setPrimaryBuilder.build(
            accountNumber = SessionManager.current().mobileNumber.number!!,
            idList = arrayOf(idListParam)
        ).collect(PaymentRefreshCollector(this@DevicesPaymentCardViewModel))
    }

    /**
     * Base handling runs first. Intents other than SetPreferredPaymentMethod are left to it.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is PaymentCardViewIntent.SetPreferredPaymentMethod -> {
                setPrimaryPaymentMethods(intent.selectedPaymentMethodType)
            }
        }
    }

    /**
     * Turns each result of the set-primary request into a reload of the payment card.
     */
    private class PaymentRefreshCollector(
        private val viewModel: DevicesPaymentCardViewModel
    ) : FlowCollector<Resource<Unit>> {

        /**
         * Every value the set-primary flow emits makes a new key, Loading and Failure as well as
         * Success, so the card reloads once per emission.
         */
        override suspend fun emit(value: Resource<Unit>) {
            viewModel.refreshKey.value = UUID.randomUUID().toString()
        }
    }
}
