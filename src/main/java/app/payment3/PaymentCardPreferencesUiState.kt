/*
 * Holds what the payment card preferences screen shows: the default and available payment methods,
 * credit card details and expiry, balance and spending-limit sub-states, and fetch flags. Every
 * field has a default, so a bare instance is a valid empty state. PaymentCardViewModel builds a
 * new instance for each result instead of copying one.
 */
package app.payment3

import androidx.compose.runtime.Stable
import app.refresh.RefreshPolicy
import app.paymentstate.BalanceDetailsUiState
import app.paymentstate.CreditCardExpiryState
import app.paymentstate.SpendingLimitUiState
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardDetails
import java.time.Instant

/**
 * lastFetch and isFetching override members declared by RefreshPolicy.
 */
@Stable
data class PaymentCardPreferencesUiState(
    val defaultPaymentMethod: CustomerPaymentMethod? = null,
    val balanceDetailsUiState: BalanceDetailsUiState = BalanceDetailsUiState(),
    val spendingLimitUiState: SpendingLimitUiState = SpendingLimitUiState(),
    val paymentMethodIcon : Int = 0,
    val paymentMethodText : String = "",
    val creditCardDetails : CreditCardDetails? = null,
    val paymentMethods : List<CustomerPaymentMethod> = listOf(),
    val creditCardExpiryState: CreditCardExpiryState = CreditCardExpiryState.Initial,
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val loading: Boolean = false,


) : RefreshPolicy()
