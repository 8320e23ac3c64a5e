/*
 * Handles plan and roaming-plan calls on a PlansApi proxy created on first use, passing arguments
 * in order and returning raw Responses. Several client methods reach service calls with different
 * names. To know what a method triggers on the server, check the service call it forwards to, not
 * the client method's name.
 */
package app.api

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.SavedPlans
import retrofit2.Response
import retrofit2.Retrofit

class PlansApiClient(retrofit: Retrofit) {

    private val service: Lazy<PlansApi> = lazy { retrofit.create(PlansApi::class.java) }

    private val api get() = service.value

    // Relies on the service's default value for its second argument.
    suspend fun getPaymentBreakdown(keyId: String): Response<PaymentBreakdown> {
        // Forwards to the service's cancelPlanUpdate call and returns its PaymentBreakdown body.
        return api.cancelPlanUpdate(keyId)
    }

    suspend fun changePlan(keyId: String): Response<Unit> {
        // Reaches deletePlanPause with the keyId and returns only a status.
        return api.deletePlanPause(keyId)
    }

    suspend fun getPaymentBreakdownForPlan(keyId: String, planId: String, value: Int, planType: Boolean): Response<PaymentBreakdown> {
        // value and planType go to updatePlan unchanged, and the client applies no range checks.
        return api.updatePlan(keyId, planId, value, planType)
    }

    suspend fun getAvailableRoamingPlans(header: String): Response<AvailableRoamingPlans> {
        return api.getAvailableRoamingPlans(header)
    }

    suspend fun getCurrentPlans(header: String): Response<CurrentPlansInfo> {
        return api.getCurrentPlans(header)
    }

    suspend fun getCurrentRoamingPlanDetails(header: String): Response<CurrentRoamingPlanDetails> {
        return api.getCurrentRoamingPlans(header)
    }

    suspend fun getLatestPlans(header: String): Response<LatestPlansInfo> {
        return api.getLatestPlans(header)
    }

    /**
     * The body type is nullable, so a successful Response may still carry no saved plans.
     */
    suspend fun getSavedPlans(header: String, msisdn: String): Response<SavedPlans?> {
        return api.getSavedPlans(header, msisdn)
    }

    suspend fun applyPlan(request: SavePlansRequest): Response<Unit> {
        return api.saveRoamingPlans(request)
    }

    /**
     * id and cpid may be null and reach scheduleRoamingPassActivation as given.
     */
    suspend fun updatePlan(id: Int?, cpid: Int?, customerId: String): Response<Unit> {
        return api.scheduleRoamingPassActivation(id, cpid, customerId)
    }
}
