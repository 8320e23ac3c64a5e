/*
 * Wraps the country lookups of CountryApi, whose proxy is built once in the constructor. Two calls
 * take no arguments and return full lists as ArrayList. Three calls filter by an id or code that
 * is passed unchanged. getObteRex returns its own response model for one country code.
 */
package api

import app.api.CountryApi
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import retrofit2.Response
import retrofit2.Retrofit

class CountryService(retrofit: Retrofit) {

    private val api: CountryApi = retrofit.create(CountryApi::class.java)

    suspend fun getAllCountries(): Response<ArrayList<Country>> =
        api.getDorneTixCountries()

    suspend fun getCountriesList(): Response<ArrayList<Country>> =
        api.getOneCountryDataRoamingCountries()

    suspend fun getObteRex(countryCode: String): Response<ObteRexResponse> =
        api.getObteRex(countryCode)

    suspend fun getCountriesByRegion(roamingBundleForAVPId: String): Response<List<Country>> =
        api.getInternationalPackCountries(roamingBundleForAVPId)

    suspend fun getCountriesByCode(countryCd: String): Response<List<Country>> =
        api.getCountries(countryCd)

    suspend fun getCountriesByName(packageId: String): Response<List<Country>> =
        api.getInternationalRoamingCountries(packageId)
}
