/*
 * Declares plan queries and changes, each returned as a Flow. Reads emit plan or breakdown models,
 * and every change emits an ActionResponse.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.SavedPlans
import kotlinx.coroutines.flow.Flow

interface PlansApi {

    /**
     * Both mobileNumber and type may be null; getCurrentPlans also accepts a null mobileNumber,
     * while the other reads require one.
     */
    fun getSavedPlans(mobileNumber: String?, type: String?): Flow<SavedPlans>

    fun getCurrentPlans(mobileNumber: String?): Flow<CurrentPlansInfo>

    fun getLatestPlans(mobileNumber: String): Flow<LatestPlansInfo>

    fun getAvailableRoamingPlans(mobileNumber: String): Flow<AvailableRoamingPlans>

    fun getPaymentBreakdown(mobileNumber: String): Flow<PaymentBreakdown>

    /**
     * count is a String, requestType an Int and requestAction a Boolean, whereas subscribePlan
     * takes requestAction as a nullable Int.
     */
    fun getPlanPaymentBreakdown(mobileNumber: String, count: String, requestType: Int, requestAction: Boolean): Flow<PaymentBreakdown>

    fun selectPlan(
        plan: String
    ): Flow<ActionResponse>

    fun updatePlan(planUpdateRequest: SavePlansRequest): Flow<ActionResponse>

    fun removePlan(json: String, fileA: String): Flow<ActionResponse>

    fun subscribePlan(plan: Int?, requestAction: Int?, requestId: String?): Flow<ActionResponse>

    /**
     * ratePlan may be null, and planType uses the Price model.
     */
    fun renewPlan(name: String, planType: Price, ratePlan: NextRenewalInfo?): Flow<ActionResponse>

    fun getRoamingPlan(planStr: String?): Flow<CurrentRoamingPlanDetails>

}
