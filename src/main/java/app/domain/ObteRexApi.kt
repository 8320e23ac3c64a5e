/*
 * Declares country lookups and one ObteRex read, all returning Flows; most take a region string.
 */
package app.domain

import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import kotlinx.coroutines.flow.Flow

interface ObteRexApi {
    /**
     * This is the only list method here with a non-null list, so collectors need no null check on
     * it.
     */
    fun fetchCountries(region: String): Flow<List<Country>>
    fun fetchPopularCountries(region: String): Flow<List<Country>?>
    fun fetchObteRex(countryCode: String?): Flow<ObteRexResponse?>
    fun fetchDestinationCountries(region: String): Flow<List<Country>?>
    fun fetchAllCountries(): Flow<List<Country>?>
    fun fetchCountryOptions(): Flow<List<Country>?>
}
