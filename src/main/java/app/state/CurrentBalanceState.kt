/*
 * Immutable balance snapshot with a loading flag, a zero default price and an optional error.
 */
package app.state

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Price

data class CurrentBalanceState(
    val isLoading: Boolean = false,
    val currentBalance: Price = Price(0.0f),
    val error: VirginError? = null
)
