package app.api

import api3.CountriesApi
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Provides country lookups. Each passes one argument or none to a differently named CountriesApi
 * call and returns the raw Response.
 */
class CountryApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(CountriesApi::class.java)
    /**
     * The two unfiltered lookups return an ArrayList, while the filtered ones return a List,
     * matching the service's declared types.
     */
    suspend fun getCountries(): Response<ArrayList<Country>> = api.getDorneTixCountries()
    suspend fun getCountriesList(): Response<ArrayList<Country>> = api.getOneCountryDataRoamingCountries()
    suspend fun getObteRex(countryCode: String): Response<ObteRexResponse> = api.getObteRex(countryCode)
    /**
     * All codes travel as one String, and this client does no splitting or encoding of its own.
     */
    suspend fun getCountriesByRegion(countryCodes: String): Response<List<Country>> = api.getInternationalPackCountries(countryCodes)
    suspend fun getCountryByCode(region: String): Response<List<Country>> = api.getCountries(region)
    suspend fun searchCountries(query: String): Response<List<Country>> = api.getInternationalRoamingCountries(query)
}
