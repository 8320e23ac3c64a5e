/*
 * Serves multi-SIM account and SIM-list requests as cold flows run on the injected dispatcher,
 * under two interfaces whose alias methods delegate to the same methods. The SIM list is also
 * stored in SimDetailsCache before it is emitted.
 */
package data.repository

import api.SimDetailsService
import app.remote.MultiSimApi
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.util.ResponseUnwrapper
import com.dalnevan.uae.util.SimDetailsCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MultiSimDataRepository constructor(
    private val multiSimService: SimDetailsService,
    private val coroutineDispatcher: CoroutineDispatcher
) : MultiSimApi, app.domain.MultiSimApi {
    // The number management's use cases ask for the same two calls by their other names.
    override fun fetchMultiSimAccount() = getAccountDetails()
    override fun fetchMultiSimDetails() = getSimDetailsList()

    override fun getAccountDetails(): Flow<AccountDetails> {
        return flow {
            val response = multiSimService.getAccountDetails()
            emit(ResponseUnwrapper.unwrap(response))
        }.flowOn(coroutineDispatcher)
    }

    override fun getSimDetailsList(): Flow<SIMDetailsResponse> {
        return flow {
            // Unwrapping happens before caching, so the cache gets a value only once unwrap
            // returns. If unwrap throws, neither the cache nor the collector receives anything.
            val response = ResponseUnwrapper.unwrap(multiSimService.getSimDetails())
            SimDetailsCache.setSimDetails(response)
            emit(response)
        }.flowOn(coroutineDispatcher)
    }
}
