/*
 * Builds the payment history screen from the other-card section, adding a 16dp spacer and the
 * wallet card below it only when walletHistoryEnabled is true; both branches pass the same
 * possibly null actions down.
 */
package app.paymenthistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import payment4.CardActions
import payment4.PaymentHistoryUiState

@Composable
fun PaymentHistoryScreen(
    paymentHistoryUiState: PaymentHistoryUiState,
    actions: CardActions?,
) = if (paymentHistoryUiState.walletHistoryEnabled) {
    OtherCardSection(paymentHistoryUiState, actions)
    Spacer(Modifier.height(16.dp))
    WalletCard(paymentHistoryUiState, actions)
} else {
    OtherCardSection(paymentHistoryUiState, actions)
}
