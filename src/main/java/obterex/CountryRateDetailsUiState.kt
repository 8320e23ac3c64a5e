/*
 * Gathers one country's rate details, the nested international and roaming rate states, an
 * optional error and a loading flag, all defaulting to empty.
 */
package obterex

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.api.VirginError

@Immutable
data class CountryRateDetailsUiState(
    val icon: Int? = null,
    val countryName: String = "",
    val internationalRates: InternationalRatesUiState = InternationalRatesUiState(),
    val roamingRates: RoamingRatesUiState = RoamingRatesUiState(),
    val virginError: VirginError? = null,
    val loading: Boolean = false
)
