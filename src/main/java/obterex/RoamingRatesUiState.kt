/*
 * Holds roaming call and SMS rates as strings plus the carries list; every field defaults to
 * empty.
 */
package obterex

import androidx.compose.runtime.Immutable

@Immutable
data class RoamingRatesUiState(
    val carries: List<String> = emptyList(),
    val callsReceiving: String = "",
    val callsInsideCountry: String = "",
    val callsBackToUae: String = "",
    val callsToAnotherCountry: String = "",
    val smsSend: String = "",
    val smsReceive:String=""
)
