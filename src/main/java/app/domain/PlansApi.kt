/*
 * Declares plan and roaming reads and three plan submissions as Flows. Most reads take an account
 * number, and every submission emits a nullable UnitValue.
 */
package app.domain

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.SavedPlans
import common.UnitValue
import kotlinx.coroutines.flow.Flow

interface PlansApi {
    fun fetchRoamingPlanDetails(accountNumber: String): Flow<CurrentRoamingPlanDetails?>
    fun fetchLatestPlans(accountNumber: String): Flow<LatestPlansInfo?>
    /**
     * This is the only read here with a non-null element, and both of its arguments may be null.
     */
    fun fetchSavedPlans(number: String?, accountId: String?): Flow<SavedPlans>
    fun fetchAvailableRoamingPlans(accountNumber: String): Flow<AvailableRoamingPlans?>
    fun fetchPaymentBreakdown(accountNumber: String): Flow<PaymentBreakdown?>
    fun fetchCurrentPlans(accountNumber: String): Flow<CurrentPlansInfo?>
    /**
     * Emits the same PaymentBreakdown model as fetchPaymentBreakdown, narrowed by plan ID, page
     * and a flag.
     */
    fun fetchPlanPaymentBreakdown(accountNumber: String, planId: String, page: Int, enabled: Boolean): Flow<PaymentBreakdown?>
    fun submitPlanChange(accountNumber: String): Flow<UnitValue?>
    /**
     * Takes a whole SavePlansRequest instead of separate arguments.
     */
    fun submitPlanSelection(request: SavePlansRequest): Flow<UnitValue?>
    /**
     * The planId and quantity may be null, while the accountNumber is required.
     */
    fun submitPlanRequest(planId: Int?, quantity: Int?, accountNumber: String): Flow<UnitValue?>
}
