/*
 * Exposes the loyalty profile and tier lookups as cold Flows: each collection calls the service
 * once, unwraps the response and emits it, with the call moved onto the injected dispatcher by
 * flowOn.
 */
package app.repository

import app.api.LoyaltyService
import app.domain.LoyaltyApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import dv.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoyaltyDataRepository(
    private val loyaltyService: LoyaltyService,
    private val coroutineDispatcher: CoroutineDispatcher
) : LoyaltyApi {

    override fun fetchLoyaltyProfile(): Flow<LoyaltyProfile> = flow {
        val response = loyaltyService.getLoyaltyProfile()
        emit(unwrapResponse(response))
    }.flowOn(coroutineDispatcher)

    /**
     * The two lookups share no state, so they may be collected in any order.
     */
    override fun fetchLoyaltyTiers(): Flow<LoyaltyTiers> = flow {
        val response = loyaltyService.getLoyaltyTiers()
        emit(unwrapResponse(response))
    }.flowOn(coroutineDispatcher)
}
