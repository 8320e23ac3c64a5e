/*
 * Exposes deactivated-number lookup and reactivation as cold, single-value Flows whose service
 * call and ResponseUnwrapper step run on the injected dispatcher.
 */
package data.repository

import api.DeactivatedNumbersService
import com.dalnevan.uae.util.ResponseUnwrapper
import app.remote.DeactivatedNumbersApi
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CustomerDataRepository(
    private val service: DeactivatedNumbersService,
    private val coroutineDispatcher: CoroutineDispatcher
) : DeactivatedNumbersApi {

    override fun getDeactivatedNumbers(code: String): Flow<DeactivatedNumbersResponse> {
        return flow {
            // Each collection repeats this service call.
            val response = service.getDeactivatedNumbers(code)
            val unwrapped = ResponseUnwrapper.unwrap(response)
            emit(unwrapped)
        }.flowOn(coroutineDispatcher)
    }

    override fun reactivateNumber(code: String): Flow<Unit> {
        return flow {
            // The unwrapped body is discarded, and Unit is emitted only after
            // removeDeactivatedNumber and unwrap return without throwing.
            val response = service.removeDeactivatedNumber(code)
            ResponseUnwrapper.unwrap(response)
            emit(Unit)
        }.flowOn(coroutineDispatcher)
    }
}
