/*
 * Turns the selected SIM and a refresh key into the screen's state stream, and handles requests to
 * make a payment method primary. uiState joins refreshKey with the selected SIM details from
 * SimNumberStore and rebuilds payment data through buildPaymentMethodUseCase for each distinct
 * pair. A SetPreferredPaymentMethod intent sends an ordered id list, built from
 * paymentMethodsState, to buildSetPrimaryPaymentMethodUseCase. Each value that call emits replaces
 * refreshKey, which rebuilds uiState for the same SIM.
 */
package app.payment3

import androidx.lifecycle.viewModelScope
import app.home.domain.BuildPaymentMethodUseCase
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import app.paymentmethods.PaymentMethodsUseCase
import app.primarypayment.BuildSetPrimaryPaymentMethodUseCase
import resource.Resource
import app.uistate.SimNumberStore
import com.dalnevan.uae.util.SessionManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import java.util.UUID

class PaymentCardViewModel(
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val buildSetPrimaryPaymentMethodUseCase: BuildSetPrimaryPaymentMethodUseCase,
    private val paymentMethodsUseCase: PaymentMethodsUseCase
) : ComposeBaseViewModel() {

    // A new value makes the UI state reload its payment method data.
    private val refreshKey = MutableStateFlow(UUID.randomUUID().toString())

    /**
     * Collected eagerly from construction so buildPaymentMethodIds can read value synchronously.
     * Upstream errors are swallowed, so the last list received stays in place, or the empty
     * initial list if none arrived.
     */
    private val paymentMethodsState = paymentMethodsUseCase
        .getPaymentMethods()
        .catch { }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * The key and SIM pair is compared after combine, so only a new key or changed SIM details
     * start a rebuild, and flatMapLatest cancels any build still running. Each Resource maps to a
     * fresh state, so Loading and Failure drop earlier payment data. The upstream stops 5 seconds
     * after the last collector leaves, and the state starts as loading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<PaymentCardPreferencesUiState> = combine(
        refreshKey,
        SimNumberStore.instance.uiStateFlow.distinctUntilChanged()
    ) { key, homeState ->
        key to homeState.selectedSimDetails
    }
        .distinctUntilChanged()
        .flatMapLatest { (_, selectedSimDetails) ->
            buildPaymentMethodUseCase.build(
                simNumber = selectedSimDetails.accountNumber,
                billingAccountNumber = selectedSimDetails.mobileNumber2.number,
                offerCategory = OfferCategory.ALL.value.toString()
            ).map { paymentMethodUiState ->
                when(paymentMethodUiState){
                    is Resource.Loading -> PaymentCardPreferencesUiState(
                        isFetching = true,
                        loading = true
                    )
                    is Resource.Failure -> PaymentCardPreferencesUiState(
                        failed = true

                    )
                    is Resource.Success -> PaymentCardPreferencesUiState(
                        defaultPaymentMethod = paymentMethodUiState.data.defaultPaymentMethod,
                        paymentMethodIcon = paymentMethodUiState.data.paymentMethodIcon,
                        paymentMethodText = paymentMethodUiState.data.paymentMethodText,
                        paymentMethods = paymentMethodUiState.data.paymentMethods,
                        creditCardDetails = paymentMethodUiState.data.creditCardDetails,
                        creditCardExpiryState = paymentMethodUiState.data.creditCardExpiryState,
                        balanceDetailsUiState = paymentMethodUiState.data.balanceDetailsUiState

                    )
                }

            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = PaymentCardPreferencesUiState(loading = true)
        )

    // Selected type first, followed by the types of all other payment methods.
    private fun buildPaymentMethodIds(selectedPaymentMethodType: PaymentMethodType): String {
        // This is a snapshot, so if methods have not loaded yet the result holds only the selected
        // type.
        val paymentMethods = paymentMethodsState.value
        val selectedType = selectedPaymentMethodType.value
        // For example, selected B with methods of types A, B and C gives "B,A,C". Only entries
        // equal to the selected type are removed, so other repeated types stay repeated.
        val ids = listOf(selectedType) + paymentMethods
            .filter { it.type.value != selectedType }
            .map { it.type.value }

        return ids.joinToString(separator = ",")
    }

    private fun setPrimaryPaymentMethods(selectedPaymentMethodType: PaymentMethodType) =
        viewModelScope.launch {
            buildSetPrimaryPaymentMethodUseCase.execute(
                billingAccountNumber = SessionManager.currentUser.mobileNumber.number!!,
                buildPaymentMethodIds(selectedPaymentMethodType)
            ).collect {
                // Every emitted value, whatever its content, gets a new UUID and so forces uiState
                // to reload.
                refreshKey.value = UUID.randomUUID().toString()
            }
        }

    /**
     * The base class handles the intent first. Intents other than SetPreferredPaymentMethod do
     * nothing here. The update runs in a launched job, so this returns without waiting for it.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)

        when (intent) {
            is PaymentCardViewIntent.SetPreferredPaymentMethod ->
                setPrimaryPaymentMethods(intent.selectedPaymentMethodType)

        }
    }

}
