/*
 * Carries card spend-limit display values plus loading and failed flags for Compose.
 */
package payment4

import androidx.compose.runtime.Stable
import app.ui.BaseUiState

@Stable
data class CardSpendLimitUiState(
    val enabled: Boolean = false,
    val remainingIn: String = "",
    val reachedLimit: Boolean = false,
    val remainLimit: String = "",
    val currentSpendLimitLabel: String = "",
    val currentSpendLimit: Int = 0,
    var barValue: Int = 0,
    var minSpendLimit: Int = 0,
    var maxSpendLimit: Int = 0,
    val loading: Boolean = false,
    val failed: Boolean = false
) : BaseUiState()
