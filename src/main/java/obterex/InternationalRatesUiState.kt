/*
 * Holds call and SMS rates as strings, with and without VAT, plus an international-pack inclusion
 * flag.
 */
package obterex

import androidx.compose.runtime.Immutable

@Immutable
data class InternationalRatesUiState(
    val callRateVatInclude: String = "",
    val smsRateVatInclude: String = "",
    val callRateVatExclude: String = "",
    val smsRateVatExclude: String = "",
    val isIncludedInIntPack: Boolean = false
)
