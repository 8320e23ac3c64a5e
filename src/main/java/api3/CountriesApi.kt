/*
 * Fetches country lists for different product features, plus call rates for a single country code.
 * Each feature list is picked by a fixed attributes query written into the relative URL. The
 * methods are independent and can be called in any order.
 */
package api3

import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Countries fetch
 */
interface CountriesApi {
    /**
     * Because the filter is part of the annotation's URL, every call sends the same attributes
     * value, and callers cannot change it.
     */
    @GET("countries?attributes=DorneTix")
    suspend fun getDorneTixCountries(): Response<ArrayList<Country>>

    @GET("countries?attributes=OneCountryDataRoaming")
    suspend fun getOneCountryDataRoamingCountries(): Response<ArrayList<Country>>

    /**
     * Retrofit appends lang after the fixed filter, so language "en" requests
     * countries?attributes=InternationalPack&lang=en.
     */
    @GET("countries?attributes=InternationalPack")
    suspend fun getInternationalPackCountries(@Query("lang") language: String): Response<List<Country>>

    @GET("countries/international_roaming_countries")
    suspend fun getInternationalRoamingCountries(@Query("lang") language: String): Response<List<Country>>

    /**
     * countryCode replaces the path segment and is URL-encoded by Retrofit.
     */
    @GET("countries/{country_code}/rates")
    suspend fun getObteRex(@Path("country_code") countryCode: String): Response<ObteRexResponse>

    @GET("countries")
    suspend fun getCountries(@Query("lang") language: String): Response<List<Country>>
}
