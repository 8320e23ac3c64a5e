/*
 * Holds one immutable snapshot of a country list's state; its defaults mean no region or type, no
 * countries, and not loading.
 */
package obterex

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.ui.country_rates.CountryListType

@Immutable
data class CountriesListUiState(
    val regionId: Int? = null,
    val countryListType: CountryListType? = null,
    val countriesList: List<Country> = emptyList(),
    val loading: Boolean = false,
)
