/*
 * Wraps the deactivated-numbers lookup in a cold flow. Each collection makes one request on the
 * injected dispatcher and emits the unwrapped response once.
 */
package app.repository

import app.api.DeactivatedNumbersApiClient
import app.domain.DeactivatedNumbersApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CustomerDataRepository(
    private val service: DeactivatedNumbersApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : DeactivatedNumbersApi {

    /**
     * A null number is forwarded to the client as is.
     */
    override fun getDeactivatedNumbers(number: String?): Flow<DeactivatedNumbersResponse> = flow {
        val response = service.getDeactivatedNumbers(number)
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

}
