/*
 * Wraps the broadband details request in a cold flow, so every collection calls the service once
 * and emits the unwrapped details.
 */
package data.repository

import api.BroadbandService
import app.remote.BroadbandApi
import com.dalnevan.uae.model.MobileBroadbandDetails
import com.dalnevan.uae.util.ResponseUnwrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MobileBroadbandDataRepository constructor(
    private val mobileBroadbandService: BroadbandService,
    private val coroutineDispatcher: CoroutineDispatcher
) : BroadbandApi {
    override fun fetchMobileBroadbandDetails(): Flow<MobileBroadbandDetails> {
        // flowOn moves both the service call and the unwrapping onto the injected dispatcher,
        // while the collector keeps its own context.
        return flow {
            val response = mobileBroadbandService.getBroadbandDetails()
            emit(ResponseUnwrapper.unwrap(response))
        }.flowOn(coroutineDispatcher)
    }
}
