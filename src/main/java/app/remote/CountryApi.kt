/*
 * Declares country lookups returning Flows: two take a transactionId, two take a countryIso, and
 * two take no arguments.
 */
package app.remote

import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import kotlinx.coroutines.flow.Flow

interface CountryApi {

    fun getCountries(transactionId: String): Flow<List<Country>>

    fun getCountryList(transactionId: String): Flow<List<Country>>

    /**
     * Unlike the other calls here, this emits a single ObteRexResponse, not a List of Country.
     */
    fun getObteRex(countryIso: String): Flow<ObteRexResponse>

    fun getPopularCountries(countryIso: String): Flow<List<Country>>

    fun getAllCountries(): Flow<List<Country>>

    fun getFavouriteCountries(): Flow<List<Country>>
}
