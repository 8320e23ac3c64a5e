/*
 * Exposes plan, roaming-plan and plan-change calls over a PlansApi proxy that is created lazily on
 * the first call through plansApi. Each method maps to one PlansApi call with its arguments
 * unchanged. Several methods accept a null id or msisdn, and these are forwarded as null rather
 * than checked here.
 */
package api

import app.api.PlansApi
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.SavedPlans
import retrofit2.Response
import retrofit2.Retrofit

class PlansService(retrofit: Retrofit) {

    private val api: PlansApi by lazy {
        createPlansApi(retrofit)
    }

    private fun plansApi(): PlansApi {
        return api
    }

    private fun createPlansApi(retrofit: Retrofit): PlansApi {
        return retrofit.create(PlansApi::class.java)
    }

    // The flag argument is left to the API's default value.
    suspend fun getPaymentBreakdown(productId: String): Response<PaymentBreakdown> =
        plansApi().cancelPlanUpdate(productId)

    suspend fun getPlanStatus(productCode: String): Response<Unit> =
        plansApi().deletePlanPause(productCode)

    /**
     * planId and billingIntervals may be null. forceUpdate is required and goes to updatePlan
     * together with them, and the call returns a PaymentBreakdown.
     */
    suspend fun getPaymentBreakdownByPlan(
        productId: String,
        planId: String?,
        billingIntervals: Int?,
        forceUpdate: Boolean,
    ): Response<PaymentBreakdown> =
        plansApi().updatePlan(productId, planId, billingIntervals, forceUpdate)

    suspend fun getAvailableRoamingPlans(msisdn: String): Response<AvailableRoamingPlans> =
        plansApi().getAvailableRoamingPlans(msisdn)

    suspend fun getCurrentPlans(serviceId: String?): Response<CurrentPlansInfo> =
        plansApi().getCurrentPlans(serviceId)

    suspend fun getCurrentRoamingPlan(msisdn: String?): Response<CurrentRoamingPlanDetails> =
        plansApi().getCurrentRoamingPlans(msisdn)

    suspend fun getLatestPlans(productType: String): Response<LatestPlansInfo> =
        plansApi().getLatestPlans(productType)

    /**
     * The body type is declared nullable, so callers must handle a null SavedPlans even when the
     * response is successful.
     */
    suspend fun getSavedPlans(msisdn: String?, workflow: String?): Response<SavedPlans?> =
        plansApi().getSavedPlans(msisdn, workflow)

    suspend fun updatePlan(req: SavePlansRequest): Response<Unit> = plansApi().saveRoamingPlans(req)

    suspend fun changePlan(planId: String, msisdn: String): Response<Unit> =
        plansApi().pausePlan(planId, msisdn)

    /**
     * All three values may be null. welteZaLimit and startDate are Ints and are sent in this order
     * to scheduleRoamingPassActivation.
     */
    suspend fun setPlanLimits(
        welteZaLimit: Int?,
        startDate: Int?,
        msisdn: String?,
    ): Response<Unit> = plansApi().scheduleRoamingPassActivation(
        welteZaLimit,
        startDate,
        msisdn
    )
}
