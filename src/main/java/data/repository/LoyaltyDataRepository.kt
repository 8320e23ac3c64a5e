/*
 * Exposes the loyalty profile and the tier list as cold flows. Each call builds a flow that, once
 * collected, queries the service and emits the unwrapped result on the given dispatcher.
 */
package data.repository

import api.LoyaltyService
import app.remote.LoyaltyApi
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.util.ResponseUnwrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoyaltyDataRepository constructor(
    private val loyaltyService: LoyaltyService,
    private val coroutineDispatcher: CoroutineDispatcher
) : LoyaltyApi {
    override fun getLoyaltyProfile(): Flow<LoyaltyProfile> {
        // Nothing is requested until the flow is collected, and each new collector triggers a
        // fresh service call.
        return flow {
            val response = loyaltyService.getLoyaltyProfile()
            emit(ResponseUnwrapper.unwrap(response))
        }.flowOn(coroutineDispatcher)
    }

    override fun getLoyaltyTiers(): Flow<LoyaltyTiers> {
        return flow {
            val response = loyaltyService.getLoyaltyTiers()
            emit(ResponseUnwrapper.unwrap(response))
        }.flowOn(coroutineDispatcher)
    }
}
