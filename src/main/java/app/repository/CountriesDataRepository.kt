/*
 * Exposes the country endpoints of the API client as cold flows, one method per endpoint. Each
 * flow makes a single request on the injected dispatcher when it is collected, then emits the
 * unwrapped body once. Nothing is cached, so every collection repeats the request.
 */
package app.repository

import app.api.CountryApiClient
import app.domain.ObteRexApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CountriesDataRepository(
    private val countriesService: CountryApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ObteRexApi {

    /**
     * The nullable country code goes to the client unchanged, because this method does no null
     * handling of its own.
     */
    override fun getListOfCountries(countryCode: String?): Flow<List<Country>> = flow {
        val response = countriesService.getCountryByCode(countryCode)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * Sends the query to the client's search endpoint, and no further filtering happens here.
     */
    override fun getListOfRoamingIncludedCountries(query: String?): Flow<List<Country>> = flow {
        val response = countriesService.searchCountries(query)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun getObteRexDetails(countryCode: String?): Flow<ObteRexResponse> = flow {
        val response = countriesService.getObteRex(countryCode)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun getInternationalPackCountries(region: String?): Flow<List<Country>> = flow {
        val response = countriesService.getCountriesByRegion(region)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * This method and the next take no arguments but call different client endpoints, getCountries
     * and getCountriesList.
     */
    override fun getCountriesListForDorneTix(): Flow<List<Country>> = flow {
        val response = countriesService.getCountries()
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun getCountriesListForWelteZa(): Flow<List<Country>> = flow {
        val response = countriesService.getCountriesList()
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)
}
