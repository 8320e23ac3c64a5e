/*
 * Loads the International Pack destination countries for the device language and sets each
 * country's flag before wrapping the flow with toResultFlow.
 */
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
 * International Pack destination picker list.
 */
class GetInternationalPackCountriesUseCase(
    private val countriesRepository: ObteRexApi,
    private val context: Context,
) {
    fun getInternationalPackCountries(): Flow<ResultState<List<Country>>> {
        val language = Locale.getDefault().language
        // A null list passes through unchanged. Otherwise each Country object is updated in place
        // with the flag resource looked up by its code.
        return countriesRepository.fetchDestinationCountries(language)
            .map { countries ->
                countries?.forEach { country ->
                    country.flagUds = CountryFlagResolver.getFlagResource(context, country.code)
                }
                countries
            }
            .toResultFlow()
    }
}
