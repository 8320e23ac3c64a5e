/*
 * Turns the broadband details request into a cold Flow that emits one unwrapped value per
 * collection, with the service call run on the injected kotlinx dispatcher.
 */
package app.repository

import app.api.BroadbandService
import app.domain.BroadbandApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.MobileBroadbandDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MobileBroadbandDataRepository(
    private val mobileBroadbandService: BroadbandService,
    private val coroutineDispatcher: CoroutineDispatcher
) : BroadbandApi {

    override fun fetchBroadbandDetails(): Flow<MobileBroadbandDetails> = flow {
        val response = mobileBroadbandService.getBroadbandDetails()
        // unwrapResponse is called here in its extension form on the response.
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)
}
