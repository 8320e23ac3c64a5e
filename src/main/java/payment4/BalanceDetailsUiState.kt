/*
 * Holds the remaining balance text, the cashback expiry state and optional auto-recharge details,
 * which default to empty, NotExpiry and null.
 */
package payment4

import androidx.compose.runtime.Stable
import app.ui.BaseUiState
import com.dalnevan.uae.model.AutoRechargeDetails

@Stable
data class BalanceDetailsUiState(
    val remainingBalance: String = "",
    val cashbackExpiryState: CashbackExpiryState = CashbackExpiryState.NotExpiry,
    val autoRechargeDetails: AutoRechargeDetails? = null
) : BaseUiState()
