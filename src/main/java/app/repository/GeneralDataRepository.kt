/*
 * Turns the SIMs-over-limit request into a cold Flow. Each collection calls the limit API client
 * once, unwraps the response and emits it, with the call running on the injected dispatcher.
 */
package app.repository

import com.dalnevan.uae.model.SIMsOverLimit
import kotlinx.coroutines.CoroutineDispatcher
import app.api.PhoneLimitApiClient
import app.domain.SimLimitApi
import app.network3.unwrapResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GeneralDataRepository(
    private val generalService: PhoneLimitApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : SimLimitApi {
    /**
     * Nothing here catches errors from the request or from unwrapping, so they reach the
     * collector.
     */
    override fun fetchSimsOverLimit(): Flow<SIMsOverLimit> = flow {
        val response = generalService.getSimsOverLimit()
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)
}
