/*
 * Holds one immutable snapshot of the payment preferences screen: the default method and all saved
 * methods, nested balance, spend-limit and auto-credit states, card details and expiry status, the
 * icon and label to show, and fetch, loading and failure flags.
 */
package payment4

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardDetails
import java.time.Instant
import app.ui.BaseUiState

/**
 * The defaults give an empty state with a valid expiry before any data loads.
 */
@Stable
data class PaymentPreferencesUiState(
    val defaultPaymentMethod: CustomerPaymentMethod? = null,
    val balanceDetailsUiState: BalanceDetailsUiState = BalanceDetailsUiState(),
    val spendingLimitUiState: CardSpendLimitUiState = CardSpendLimitUiState(),
    val autoCreditDetailsUiState: AutoCreditUiState = AutoCreditUiState(),
    @DrawableRes val paymentMethodIcon: Int = 0,
    val paymentMethodText: String = "",
    val creditCardDetails: CreditCardDetails? = null,
    val paymentMethods: List<CustomerPaymentMethod> = emptyList(),
    val creditCardExpiryState: ExpiryStatus = ExpiryStatus.Valid,
   override val lastFetch: Instant? = null,
   override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val loading: Boolean = false
) : BaseUiState()
