/*
 * Exposes two SIM-related service calls as cold flows that run on the injected dispatcher and emit
 * one unwrapped result per collection. Only the SIM details path also writes its result into the
 * shared SimDetailsStore.
 */
package app.repository

import app.api.SimService
import app.domain.MultiSimApi
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.util.SimDetailsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MultiSimDataRepository(
    private val multiSimService: SimService,
    private val coroutineDispatcher: CoroutineDispatcher,
) : MultiSimApi {

    override fun getUnmergedAccount(): Flow<AccountDetails> {
        return flow {
            emit(multiSimService.getAccountDetails().unwrapResponse<AccountDetails>())
        }.flowOn(coroutineDispatcher)
    }

    override fun getMultiSim(): Flow<SIMDetailsResponse> {
        return flow {
            val response = multiSimService.getSimDetails().unwrapResponse<SIMDetailsResponse>()
            // The store is written before emission, so code reading SimDetailsStore after a
            // collector receives the response sees that same value; if unwrapping throws, neither
            // the store nor the collector gets anything.
            SimDetailsStore.setSimDetails(response)
            emit(response)
        }.flowOn(coroutineDispatcher)
    }
}
