/*
 * Adapts the plans client to PlansApi by wrapping each call in a cold Flow. Nothing runs until
 * collection; then the client call and its unwrapping run on the injected dispatcher via flowOn,
 * and one value, or Unit for submit calls, is emitted. Calls share no state, so they can be
 * collected in any order.
 */
package app.repository

import app.api.PlansApiClient
import app.domain.PlansApi
import app.network3.unwrapBody
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.SavedPlans
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher comes from the caller, so a test can pass its own.
 */
internal class PlansDataRepository(
    private val plansService: PlansApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : PlansApi {

    override fun fetchRoamingPlanDetails(msisdn: String): Flow<CurrentRoamingPlanDetails> = flow {
        emit(plansService.getCurrentRoamingPlanDetails(msisdn).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun fetchLatestPlans(msisdn: String): Flow<LatestPlansInfo> = flow {
        emit(plansService.getLatestPlans(msisdn).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * Unit is emitted only after unwrapBody returns; if it throws, the exception reaches the
     * collector and nothing is emitted.
     */
    override fun submitPlanChange(msisdn: String): Flow<Unit> = flow {
        plansService.changePlan(msisdn).unwrapBody()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun fetchSavedPlans(facilityCode: String?, msisdn: String?): Flow<SavedPlans> = flow {
        // The !! operators make a null facilityCode, msisdn or unwrapped result throw
        // NullPointerException at collection time, not when the flow is built.
        emit(plansService.getSavedPlans(facilityCode!!, msisdn!!).unwrapResponse()!!)
    }.flowOn(coroutineDispatcher)

    override fun fetchCurrentPlans(facilityCode: String): Flow<CurrentPlansInfo> = flow {
        emit(plansService.getCurrentPlans(facilityCode).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun fetchAvailableRoamingPlans(msisdn: String): Flow<AvailableRoamingPlans> = flow {
        emit(plansService.getAvailableRoamingPlans(msisdn).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun submitPlanSelection(savePlansReq: SavePlansRequest): Flow<Unit> = flow {
        plansService.applyPlan(savePlansReq).unwrapResponse()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun fetchPaymentBreakdown(msisdn: String): Flow<PaymentBreakdown> = flow {
        emit(plansService.getPaymentBreakdown(msisdn).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * The nullable ids go to updatePlan unchanged; the unwrapped result is discarded and only
     * completion is signalled.
     */
    override fun submitPlanRequest(eiReqNumber: Int?, recordId: Int?, planType: String): Flow<Unit> = flow {
        plansService.updatePlan(eiReqNumber, recordId, planType).unwrapResponse()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * newPlanIds is forwarded as one String and is not parsed here.
     */
    override fun fetchPlanPaymentBreakdown(
        msisdn: String,
        newPlanIds: String,
        regionCategory: Int,
        eliteChecked: Boolean
    ): Flow<PaymentBreakdown> = flow {
        emit(plansService.getPaymentBreakdownForPlan(msisdn, newPlanIds, regionCategory, eliteChecked).unwrapResponse())
    }.flowOn(coroutineDispatcher)
}
