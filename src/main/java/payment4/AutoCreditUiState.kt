/*
 * Holds auto-recharge settings, their min and max bounds, and request status for Compose. With
 * every default the state is disabled, zeroed, not loading and without error.
 */
package payment4

import androidx.compose.runtime.Stable
import com.dalnevan.uae.api.VirginError
import java.util.ArrayList

@Stable
data class AutoCreditUiState(
    val enabled: Boolean = false,
    val autoRechargeAmount: Double = 0.0,
    val autoRechargeThreshold: Double = 0.0,
    val autoRechargeValues: ArrayList<Double> = arrayListOf(),
    val minAutoRechargeAmount: Double = 0.0,
    val maxAutoRechargeAmount: Double = 0.0,
    val minAutoRechargeThreshold: Double = 0.0,
    val maxAutoRechargeThreshold: Double = 0.0,
    val isLoading: Boolean = false,
    val virginError: VirginError? = null,
    val failed: Boolean = false
)
