/*
 * Holds one immutable snapshot of the payment-method screen: the default and listed methods,
 * balance and spend-limit sub-states, card details and expiry, plus loading, failure and error
 * flags. Every field has a default, so PaymentMethodUiState() is an empty starting state and each
 * change is made through copy.
 */
package app.payment.ui

import androidx.compose.runtime.Stable
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardDetails
import java.time.Instant
import payment4.BalanceDetailsUiState
import payment4.CardSpendLimitUiState
import payment4.ExpiryStatus
import app.ui.BaseUiState

@Stable
data class PaymentMethodUiState(
    val defaultPaymentMethod: CustomerPaymentMethod? = null,
    val balanceDetailsUiState: BalanceDetailsUiState = BalanceDetailsUiState(),
    val cardSpendLimitUiState: CardSpendLimitUiState = CardSpendLimitUiState(),
    val paymentMethodIcon: Int = 0,
    val paymentMethodText: String = "",
    val creditCardDetails: CreditCardDetails? = null,
    val paymentMethods: List<CustomerPaymentMethod> = emptyList(),
    val creditCardExpiryState: ExpiryStatus = ExpiryStatus.Valid,
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val loading: Boolean = false,
    val showPopupLoading: Boolean = false,
    val virginError: VirginError? = null,
) : BaseUiState()
