package app.api

import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CountryApi {
    /**
     * GET countries/international_roaming_countries
     */
    @GET("countries/international_roaming_countries")
    suspend fun getInternationalRoamingCountries(@Query("lang") lang: String): Response<List<Country>>

    /**
     * GET countries/{country_code}/rates
     *
     * @param countryCode the country code
     */
    @GET("countries/{country_code}/rates")
    suspend fun getObteRex(@Path("country_code") countryCode: String): Response<ObteRexResponse>

    @GET("countries")
    suspend fun getCountries(@Query("lang") lang: String): Response<List<Country>>

    /**
     * /countries?attributes=InternationalPack
     * This API retrieves the international pack countries
     * @return country information
     *
     */
    @GET("countries?attributes=InternationalPack")
    suspend fun getInternationalPackCountries(@Query("lang") lang: String): Response<List<Country>>

    /**
     * Retrieve the countries list for one country data roaming
     * @return country information
     */
    @GET("countries?attributes=OneCountryDataRoaming")
    suspend fun getOneCountryDataRoamingCountries(): Response<ArrayList<Country>>

    /**
     * Unlike the calls that take lang, the two attribute-only calls send no language parameter.
     */
    @GET("countries?attributes=DorneTix")
    suspend fun getDorneTixCountries(): Response<ArrayList<Country>>
}
