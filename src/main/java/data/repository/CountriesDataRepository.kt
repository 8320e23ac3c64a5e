/*
 * Wraps each country-related service call in a cold Flow that, when collected, calls the service,
 * passes the response through ResponseUnwrapper and emits that one result. Every flow runs its
 * upstream work on the injected dispatcher, so callers can collect from any context. The get
 * methods hold the logic, and the fetch methods at the end forward to them, so one instance can
 * serve both CountryApi and ObteRexApi.
 */
package data.repository

import api.CountryService
import com.dalnevan.uae.util.ResponseUnwrapper
import app.remote.CountryApi
import app.domain.ObteRexApi
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.ObteRexResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher is applied with flowOn in each method, so the service call and the unwrapping run
 * there rather than on the collector's context.
 */
class CountriesDataRepository(
    private val countriesService: CountryService,
    private val coroutineDispatcher: CoroutineDispatcher
) : CountryApi, ObteRexApi {

    override fun getCountries(code: String): Flow<List<Country>> {
        // Nothing runs until the flow is collected, and each new collection calls the service
        // again; no result is cached.
        return flow {
            val response = countriesService.getCountriesByCode(code)
            val unwrapped = ResponseUnwrapper.unwrap(response)
            // Exactly one value is emitted; an exception from the service call or from unwrap
            // reaches the collector instead.
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun getCountryList(code: String): Flow<List<Country>> {
        return flow {
            // The code argument goes to the by-name lookup, not to the by-code lookup used in
            // getCountries.
            val response = countriesService.getCountriesByName(code)
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun getObteRex(code: String): Flow<ObteRexResponse> {
        return flow {
            val response = countriesService.getObteRex(code)
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun getPopularCountries(code: String): Flow<List<Country>> {
        return flow {
            // The code argument is sent to the service as a region.
            val response = countriesService.getCountriesByRegion(code)
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun getAllCountries(): Flow<List<Country>> {
        return flow {
            val response = countriesService.getAllCountries()
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun getFavouriteCountries(): Flow<List<Country>> {
        return flow {
            // Takes no argument; the list comes from getCountriesList.
            val response = countriesService.getCountriesList()
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    // The same calls under the names of the country-rates and roaming use cases.
    override fun fetchCountries(region: String): Flow<List<Country>> = getCountries(region)
    /**
     * The nullable types here only widen the get methods' non-null flows, so none of these
     * forwarders ever emits null.
     */
    override fun fetchPopularCountries(region: String): Flow<List<Country>?> = getPopularCountries(region)
    /**
     * A null countryCode becomes an empty string through orEmpty, because getObteRex takes a
     * non-null String.
     */
    override fun fetchObteRex(countryCode: String?): Flow<ObteRexResponse?> = getObteRex(countryCode.orEmpty())
    override fun fetchDestinationCountries(region: String): Flow<List<Country>?> = getCountryList(region)
    override fun fetchAllCountries(): Flow<List<Country>?> = getAllCountries()
    override fun fetchCountryOptions(): Flow<List<Country>?> = getFavouriteCountries()
}
