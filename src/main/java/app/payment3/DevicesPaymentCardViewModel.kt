/*
 * Loads the devices payment card state for the selected SIM and lets the user make one payment
 * method the preferred one. The ui state reloads whenever the refresh key or the selected SIM
 * changes, and any load still running is cancelled. A preferred-method intent sends the reordered
 * method ids. Every result that request emits writes a new refresh key, which makes the card load
 * again. The separately gathered payment methods list is used only to build that reordering.
 */
package app.payment3

import androidx.lifecycle.viewModelScope
import app.home.domain.BuildPaymentMethodUseCase
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import app.uistate.SimNumberStore
import app.invoice.GetPaymentMethodsAndDetailsUseCase as PaymentMethodsUseCase
import com.dalnevan.uae.util.NumberStore
import app.payments.usecase.ReferenceLookupUseCase as BuildSetPrimaryPaymentMethodUseCase
import payment.preferences.PaymentCardPreferencesUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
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
import app.result.Result2
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import java.util.UUID

class DevicesPaymentCardViewModel(
    private val paymentMethodBuilder: BuildPaymentMethodUseCase,
    private val setPrimaryBuilder: BuildSetPrimaryPaymentMethodUseCase,
    private val paymentMethodsUseCase: PaymentMethodsUseCase
) : ComposeBaseViewModel() {

    // A new value makes the ui state load the payment card again.
    private val refreshKey = MutableStateFlow(UUID.randomUUID().toString())
    /**
     * Collected from creation on and starts as an empty list. Use case errors are swallowed, so
     * the list keeps its last value. While it is empty, reordering sends only the chosen id.
     */
    private val paymentMethods = paymentMethodsUseCase()
        .catch { }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    /**
     * Throws if the selected SIM has no details. distinctUntilChanged skips a repeated key and SIM
     * pair, and flatMapLatest drops a load still running when either one changes. Loading and
     * error become plain flags, while success copies every card field. The upstream stays active
     * for five seconds after the last subscriber leaves, so a short gap does not restart the load.
     */
    val uiState: StateFlow<PaymentCardPreferencesUiState> =
        combine(
            refreshKey,
            SimNumberStore.uiStateFlow
        ) { key, selectedSim ->
            key to selectedSim.selectedSimDetails!!
        }
            .distinctUntilChanged()
            .flatMapLatest { (_, sim) ->
                paymentMethodBuilder(
                    sim.accountNumber,
                    sim.mobileNumber2.number,
                    OfferCategory.DEVICES.value.toString()
                ).map { result ->
                    when (result) {
                        is Result2.ResultLoading -> PaymentCardPreferencesUiState(
                            loading = true
                        )

                        is Result2.Error -> PaymentCardPreferencesUiState(
                            loading = false,
                            failed = true
                        )

                        is Result2.Success -> PaymentCardPreferencesUiState(
                            defaultPaymentMethod = result.data.defaultPaymentMethod,
                            balanceDetailsUiState = result.data.balanceDetailsUiState,
                            paymentMethodIcon = result.data.paymentMethodIcon,
                            paymentMethodText = result.data.paymentMethodText,
                            creditCardDetails = result.data.creditCardDetails,
                            paymentMethods = result.data.paymentMethods,
                            creditCardExpiryState = result.data.creditCardExpiryState,
                            loading = false,
                            failed = false
                        )
                    }
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                PaymentCardPreferencesUiState()
            )

    /**
     * Example: choosing B when the methods are A, B and C gives "B,A,C". Methods with the chosen
     * type value are filtered out, so it appears only once.
     */
    private fun setPrimaryPaymentMethods(paymentMethodType: PaymentMethodType): Job = viewModelScope.launch {
        // The chosen method goes first, followed by the ids of the other methods.
        val idListParam =
            listOf(paymentMethodType.value).plus(
                paymentMethods.value.filter { it.type.value != paymentMethodType.value }.map { it.type.value }
            ).joinToString(",")
        // The joined string is passed as a single vararg element. The mobile number is read from
        // NumberStore rather than SimNumberStore, and a null number throws.
        setPrimaryBuilder.lookupByIds(
            NumberStore.getSimDetails().mobileNumber2.number!!,
            *arrayOf(idListParam)
        ).collect(PaymentRefreshCollector(this@DevicesPaymentCardViewModel))
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        // The base handling runs first. Only the preferred-method intent is acted on here, and
        // other intents do nothing. The launched job is neither kept nor cancelled.
        super.handleIntent(intent)
        when (intent) {
            is PaymentCardViewIntent.SetPreferredPaymentMethod -> {
                setPrimaryPaymentMethods(intent.selectedPaymentMethodType)
            }
        }
    }

    /**
     * Turns every result of the set-primary request into a refresh. It can set the private
     * refreshKey because it is nested inside the view model.
     */
    private class PaymentRefreshCollector(
        private val viewModel: DevicesPaymentCardViewModel
    ) : FlowCollector<Result2<Unit>> {

        /**
         * Each emission, whether loading, error or success, sets a fresh key, so one request can
         * start several reloads; flatMapLatest keeps only the newest.
         */
        override suspend fun emit(value: Result2<Unit>) {
            viewModel.refreshKey.value = UUID.randomUUID().toString()
        }
    }
}
