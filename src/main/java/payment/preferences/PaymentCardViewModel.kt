/*
 * Loads the payment preferences for the selected SIM and lets the user reorder payment methods by
 * picking a preferred one. The ui state is rebuilt whenever refreshKey or the selected SIM
 * changes: it runs buildPaymentMethodUseCase and maps each Result2 into a fresh
 * PaymentCardPreferencesUiState. A SetPreferredPaymentMethod intent sends an ordered code list,
 * built from the eagerly loaded paymentMethodsState, to the lookup use case. Each value that call
 * emits sets a new refreshKey, which reloads the state.
 */
package payment.preferences

import androidx.lifecycle.viewModelScope
import app.home.domain.BuildPaymentMethodUseCase
import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.invoice.GetPaymentMethodsAndDetailsUseCase
import app.payment.OfferCategory as PaymentFlowType
import app.payment.PaymentMethodType
import app.payments.usecase.ReferenceLookupUseCase
import app.result.Result2
import state.SimStateHolder
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.util.NumberStore
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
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

class PaymentCardViewModel(
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val buildSetPrimaryPaymentMethodUseCase: ReferenceLookupUseCase,
    private val paymentMethodsUseCase: GetPaymentMethodsAndDetailsUseCase,
) : ComposeBaseViewModel() {

    // A new key value makes the ui state load again.
    private val refreshKey = MutableStateFlow(UUID.randomUUID().toString())

    /**
     * Starts as emptyList and is filled from creation, as it is only read through value.
     */
    private val paymentMethodsState: StateFlow<List<CustomerPaymentMethod>> =
        paymentMethodsUseCase()
            .catch { }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )

    /**
     * The refresh key is paired with the selected SIM details, and repeated pairs are dropped, so
     * other changes to numbersState do not reload. flatMapLatest cancels a load still in flight
     * when a newer pair arrives. A selected SIM is expected here, since its account and mobile
     * numbers feed the use case. WhileSubscribed(5_000) keeps loading for five seconds after the
     * last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<PaymentCardPreferencesUiState> =
        combine(
            refreshKey,
            SimStateHolder.numbersStateFlow
        ) { key, numbersState ->
            key to numbersState.selectedSimDetails
        }
            .distinctUntilChanged()
            .flatMapLatest { (_, selectedSimDetails) ->
                buildPaymentMethodUseCase(
                    selectedSimDetails!!.accountNumber,
                    selectedSimDetails.mobileNumber2.number,
                    PaymentFlowType.ALL.value.toString()
                ).map { result ->
                    when (result) {
                        is Result2.Error -> {
                            // An error replaces the whole state, so data shown before is dropped
                            // and only failed is set.
                            PaymentCardPreferencesUiState(failed = true)
                        }
                        is Result2.ResultLoading -> {
                            // Loading also sets isFetching, unlike the initial value, which sets
                            // only loading.
                            PaymentCardPreferencesUiState(loading = true, isFetching = true)
                        }
                        is Result2.Success -> {
                            val paymentCardPreferencesState = result.data
                            // spendingLimitUiState and lastFetch are not taken from the result, so
                            // they keep their defaults; loading and failed go back to false.
                            PaymentCardPreferencesUiState(
                                defaultPaymentMethod = paymentCardPreferencesState.defaultPaymentMethod,
                                balanceDetailsUiState = paymentCardPreferencesState.balanceDetailsUiState,
                                paymentMethodIcon = paymentCardPreferencesState.paymentMethodIcon,
                                paymentMethodText = paymentCardPreferencesState.paymentMethodText,
                                creditCardDetails = paymentCardPreferencesState.creditCardDetails,
                                paymentMethods = paymentCardPreferencesState.paymentMethods,
                                creditCardExpiryState = paymentCardPreferencesState.creditCardExpiryState,
                            )
                        }
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = PaymentCardPreferencesUiState(loading = true)
            )

    /**
     * Puts the chosen code first and the rest after it in their loaded order, joined by commas.
     * For example, choosing B with loaded A,B,C gives B,A,C. If paymentMethodsState is still
     * empty, the result is just the chosen code.
     */
    private fun buildPaymentMethodOrder(paymentMethodType: PaymentMethodType): String {
        val selectedCode = paymentMethodType.code
        val remainingCodes = paymentMethodsState.value
            .filter { it.type.code != selectedCode }
            .map { it.type.code }

        return (listOf(selectedCode) + remainingCodes).joinToString(",")
    }

    /**
     * Runs in viewModelScope, so the call outlives handleIntent and is cancelled with the view
     * model. The phone number comes from NumberStore, and the order string is the only vararg id.
     */
    private fun setPrimaryPaymentMethods(selectedPaymentMethodType: PaymentMethodType): Job =
        viewModelScope.launch {
            buildSetPrimaryPaymentMethodUseCase
                .lookupByIds(
                    NumberStore.getSimDetails().mobileNumber2.number!!,
                    *arrayOf(buildPaymentMethodOrder(selectedPaymentMethodType))
                )
                .collect {
                    // Any emission, whatever it holds, sets a fresh key, so uiState runs the load
                    // again.
                    refreshKey.value = UUID.randomUUID().toString()
                }
        }

    /**
     * The base class handles the intent first, and then the set-primary job starts without being
     * awaited; other intents do nothing here.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        if (intent is PaymentCardIntent.SetPreferredPaymentMethod) {
            setPrimaryPaymentMethods(intent.selectedPaymentMethodType)
        }
    }
}
