/*
 * Adapts the plans and consent services to the PlansApi interface. Each remote call is wrapped in
 * a cold Flow that sends the request, unwraps the response and emits either the body or Unit.
 * Because the flows are cold, no request is sent until a caller collects, and each new collection
 * repeats the call. Most methods move their work onto the injected dispatcher with flowOn.
 * renewPlan is the one multi-step path: it requests a forced payment breakdown, then reads and
 * resubmits the auto-renewal and legal consents, in that order.
 */
package data.repository

import api.ConsentService
import api.PlansService

import app.remote.PlansApi

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.ConsentSubmissionDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.SessionManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlinx.serialization.json.Json

import com.dalnevan.uae.util.ResponseUnwrapper.unwrap
import com.dalnevan.uae.util.ResponseUnwrapper.unwrap as unwrapUnit

class PlansDataRepository(
    private val plansService: PlansService,
    private val consentService: ConsentService,
    private val coroutineDispatcher: CoroutineDispatcher
) : PlansApi {

    /**
     * Emits exactly one value per collection; if unwrap throws, the flow fails before anything is
     * emitted.
     */
    override fun getRoamingPlan(mobileNumber: String?): Flow<CurrentRoamingPlanDetails> =
        flow<CurrentRoamingPlanDetails> {
            emit(unwrap(plansService.getCurrentRoamingPlan(mobileNumber)))
        }.flowOn(coroutineDispatcher)

    override fun getLatestPlans(mobileNumber: String): Flow<LatestPlansInfo> = flow<LatestPlansInfo> {
        emit(unwrap(plansService.getLatestPlans(mobileNumber)))
    }.flowOn(coroutineDispatcher)

    /**
     * The status response only has to unwrap; its body is dropped, and Unit signals completion.
     */
    override fun selectPlan(mobileNumber: String): Flow<Unit> = flow {
        unwrapUnit(plansService.getPlanStatus(mobileNumber))
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * The !! turns a null unwrapped body into a NullPointerException, so collectors get an error
     * instead of a null SavedPlans.
     */
    override fun getSavedPlans(mobileNumber: String?, countryCode: String?): Flow<SavedPlans> = flow {
        emit(unwrap(plansService.getSavedPlans(mobileNumber, countryCode))!!)
    }.flowOn(coroutineDispatcher)

    override fun getCurrentPlans(mobileNumber: String?): Flow<CurrentPlansInfo> = flow {
        emit(unwrap(plansService.getCurrentPlans(mobileNumber)))
    }.flowOn(coroutineDispatcher)

    override fun getAvailableRoamingPlans(mobileNumber: String): Flow<AvailableRoamingPlans> = flow {
        emit(unwrap(plansService.getAvailableRoamingPlans(mobileNumber)))
    }.flowOn(coroutineDispatcher)

    /**
     * Unit is emitted only after unwrap returns, so a collector that sees Unit knows the update
     * response got through unwrap.
     */
    override fun updatePlan(savePlansReq: SavePlansRequest): Flow<Unit> = flow {
        unwrap(plansService.updatePlan(savePlansReq))
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun renewPlan(
        mobileNumber: String,
        planPrice: Price,
        nextRenewalInfo: NextRenewalInfo?
    ): Flow<Unit> = flow {
        // Renewal request; its response is not used
        plansService.getPaymentBreakdownByPlan(
            mobileNumber,
            planId = null,
            billingIntervals = null,
            forceUpdate = true
        )
        // Consent responses are read with body() rather than unwrap, so a missing body becomes
        // null and the matching update below is skipped without failing the flow.
        val autoRenewal =
            consentService.getConsentDetails(ConsentType.AUTO_RENEWAL.id).body()
        // Consent submissions use the number from SessionManager, not the mobileNumber argument,
        // and this number may be null.
        val number =
            SessionManager.getNumberDetails()?.mobileNumber?.number
        // Builds the auto-renewal submission from the session number, the plan price and the next
        // renewal date; if any step of the chain yields null, no update is sent.
        autoRenewal?.getSubmissionDetailsForAutoRenewal(
            number, planPrice,
            nextRenewalInfo?.nextRenewalDate, true
        )?.also {
            // The submission is serialized to a JSON string before sending, and the update's
            // response is not inspected.
            consentService.updateConsent(
                Json.encodeToString(ConsentSubmissionDetails.serializer(), it)
            )
        }
        // Legal consent is handled only after the auto-renewal step finishes, with the same fetch,
        // build and submit pattern.
        val legalConsentDetails =
            consentService.getConsentDetails(ConsentType.LEGAL_STUFF.id).body()
        legalConsentDetails?.getSubmissionDetails(number)?.also {
            consentService.updateConsent(
                Json.encodeToString(ConsentSubmissionDetails.serializer(), it)
            )
        }
        // Unit is emitted once both consent steps have either run or been skipped.
        emit(Unit)
    }

    override fun getPaymentBreakdown(mobileNumber: String): Flow<PaymentBreakdown> = flow {
        emit(unwrap(plansService.getPaymentBreakdown(mobileNumber)))
    }.flowOn(coroutineDispatcher)

    override fun subscribePlan(
        planId: Int?,
        planLimit: Int?,
        postpaidDetailsId: String?
    ): Flow<Unit> =
        flow {
            unwrap(plansService.setPlanLimits(planId, planLimit, postpaidDetailsId))
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    override fun getPlanPaymentBreakdown(
        mobileNumber: String,
        newPlanIds: String,
        promoPrice: Int,
        isRenewRequest: Boolean
    ): Flow<PaymentBreakdown> = flow {
        // isRenewRequest becomes forceUpdate and the plan ids string becomes planId; renewPlan
        // makes the same service call with both ids null and forceUpdate true.
        emit(
            unwrap(
                plansService.getPaymentBreakdownByPlan(
                    mobileNumber,
                    planId = newPlanIds,
                    billingIntervals = promoPrice,
                    forceUpdate = isRenewRequest
                )
            )
        )
    }.flowOn(coroutineDispatcher)

    /**
     * Removal goes through changePlan, and Unit is emitted only once its response unwraps.
     */
    override fun removePlan(mobileNumber: String, planId: String): Flow<Unit> = flow {
        unwrap(plansService.changePlan(mobileNumber, planId))
        emit(Unit)
    }

}
