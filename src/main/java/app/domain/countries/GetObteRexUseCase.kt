/*
 * Fetches the rate response for one country code, which may be null and is passed on as is, and
 * wraps it through toResultFlow.
 */
package app.domain.countries

import app.domain.ObteRexApi
import app.result.Result2 as ResultState
import app.result.toResultFlow
import com.dalnevan.uae.model.ObteRexResponse
import kotlinx.coroutines.flow.Flow

/**
 * Per-country rates.
 */
class GetObteRexUseCase(
    private val countriesRepository: ObteRexApi,
) {
    fun getObteRex(countryCode: String?): Flow<ResultState<ObteRexResponse>> =
        countriesRepository.fetchObteRex(countryCode).toResultFlow()
}
