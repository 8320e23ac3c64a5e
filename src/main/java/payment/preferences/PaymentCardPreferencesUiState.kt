/*
 * Holds everything the payment card preferences screen draws as one immutable snapshot, which the
 * view model rebuilds on each load result. Every field has a default, so the error and loading
 * states are built by setting only failed or loading.
 */
package payment.preferences

import androidx.compose.runtime.Stable
import app.ui.BaseUiState
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardDetails
import java.time.Instant
import payment4.BalanceDetailsUiState
import payment4.CardSpendLimitUiState
import payment4.ExpiryStatus

/**
 * Marked stable so Compose can skip recomposing readers when an equal instance arrives.
 */
@Stable
data class PaymentCardPreferencesUiState(
    val defaultPaymentMethod: CustomerPaymentMethod? = null,
    val balanceDetailsUiState: BalanceDetailsUiState = BalanceDetailsUiState(),
    val spendingLimitUiState: CardSpendLimitUiState = CardSpendLimitUiState(),
    val paymentMethodIcon: Int = 0,
    val paymentMethodText: String = "",
    val creditCardDetails: CreditCardDetails? = null,
    val paymentMethods: List<CustomerPaymentMethod> = emptyList(),
    val creditCardExpiryState: ExpiryStatus = ExpiryStatus.Valid,
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val loading: Boolean = false
) : BaseUiState()
