/*
 * Immutable balance state: loading flag, balance defaulting to zero, optional error.
 */
package app.termination

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Price

data class CurrentBalanceState(
    val isLoading: Boolean = false,
    val currentBalance: Price = Price(0f),
    val error: VirginError? = null
)
