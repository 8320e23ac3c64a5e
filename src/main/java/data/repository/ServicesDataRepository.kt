/*
 * Turns AddonsService responses into single-value flows that serve both ValueAddedServicesApi and
 * AddonsApi. Each flow makes one service call when collected, unwraps the response and emits it.
 * getAddons runs its call on ioDispatcher. getVasServices has no flowOn, so its call runs in the
 * collector's coroutine context.
 */
package data.repository

import api.AddonsService
import app.remote.ValueAddedServicesApi
import app.domain.AddonsApi
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse as unwrap

class ServicesDataRepository(
    private val servicesService: AddonsService,
    private val ioDispatcher: CoroutineDispatcher
) : ValueAddedServicesApi, AddonsApi {

    override fun getAddons(): Flow<AddonsDetails> {
        return flow {
            val result = servicesService.getAddonsDetails()
            emit(result.unwrap())
        }.flowOn(ioDispatcher)
    }

    override fun getVasServices(): Flow<VASResponse> {
        return flow {
            val result = servicesService.getVasDetails()
            emit(result.unwrap())
        }
    }

    // The same calls under the names of the one-country roaming use case.
    override fun fetchAddons(): Flow<AddonsDetails?> = getAddons()
    override fun fetchValueAddedServices(): Flow<VASResponse?> = getVasServices()
}
