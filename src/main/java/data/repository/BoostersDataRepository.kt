/*
 * Wraps each booster service call in a cold flow that emits the unwrapped reply once and runs on
 * the injected dispatcher through flowOn. Nothing is cached, so each collection repeats the call.
 * Any exception thrown by the call or by unwrap reaches the collector and ends the flow.
 */
package data.repository

import api.BoosterService
import app.balance.LowBalanceLevelResp.LowBalanceLevel
import app.remote.BoosterApi
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.RecommendedBoosterDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse as unwrap

/** The boosters a line can buy (boosters/{number}), the one recommended to it and its low-balance levels. */
class BoostersDataRepository(
    private val boosterService: BoosterService,
    private val coroutineDispatcher: CoroutineDispatcher
) : BoosterApi {

    override fun getBoosterList(accountNumber: String): Flow<List<LowBalanceLevel>> = flow {
        // Only the reply's low-balance levels are passed on; the rest of the status reply is
        // dropped.
        emit(boosterService.getBoosterStatus(accountNumber).unwrap().lowBalanceLevels)
    }.flowOn(coroutineDispatcher)

    /** Without a filter every booster of the plan type is listed. */
    override fun getBoosterDetails(accountNumber: String, msisdn: Int, boosterType: String?): Flow<List<BoosterDetails>> = flow {
        // A null type becomes an empty string, which the service receives in its place.
        emit(boosterService.getBoosterDetails(accountNumber, msisdn, boosterType.orEmpty()).unwrap())
    }.flowOn(coroutineDispatcher)

    override fun getRecommendedBoosters(accountNumber: String, msisdn: Int): Flow<RecommendedBoosterDetailsResponse> = flow {
        emit(boosterService.getRecommendedBoosterDetails(accountNumber, msisdn).unwrap())
    }.flowOn(coroutineDispatcher)
}
