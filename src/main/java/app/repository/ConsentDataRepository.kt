/*
 * Turns each consent call on the API client into a cold flow. Each collection makes one request on
 * the injected dispatcher and emits a single value: Unit for the update, or the unwrapped body for
 * the details lookup.
 */
package app.repository

import app.api.ConsentApiClient
import app.remote.ConsentApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.ConsentDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConsentDataRepository(
    private val consentService: ConsentApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ConsentApi {

    override fun getConsentStatus(consentDetails: String): Flow<Unit> = flow {

        val response = consentService.updateConsent(consentDetails)
        // The unwrapped value is dropped, so collectors only learn that the call finished.
        response.unwrapResponse()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun getConsentDetails(code: String): Flow<ConsentDetails> = flow {
        val response = consentService.getConsentDetails(code)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)


}
