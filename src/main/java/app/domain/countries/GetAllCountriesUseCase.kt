package app.domain.countries

import android.content.Context
import app.domain.ObteRexApi
import app.result.Result2 as ResultState
import app.result.toResultFlow
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.util.CountryFlagResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Global country list for the device language, distinct by ISO3 code, with flags set.
 */
class GetAllCountriesUseCase(
    private val countriesRepository: ObteRexApi,
    private val context: Context,
) {
    fun getAllCountries(): Flow<ResultState<List<Country>>> {
        // Uses the device language at the time of the call, not when the flow is collected.
        val language = Locale.getDefault().language
        return countriesRepository.fetchCountries(language)
            .map { countries ->
                // Distinct by codeISO3, then set each country's flag.
                val distinct = countries.distinctBy { it.codeISO3 }
                // This changes the Country objects in place. Only the first entry for each
                // codeISO3 is kept, and the flag is looked up by code, not by codeISO3.
                distinct.forEach { country ->
                    country.flagUds = CountryFlagResolver.getFlagResource(context, country.code)
                }
                distinct
            }
            .toResultFlow()
    }
}
