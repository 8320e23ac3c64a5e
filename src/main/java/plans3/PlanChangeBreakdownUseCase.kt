/*
 * Fetches the payment breakdown for moving a number to new plans, passing the plan IDs string,
 * service plan ID and newPlan flag to the repository unchanged.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResult
import com.dalnevan.uae.model.PaymentBreakdown
import kotlinx.coroutines.flow.Flow

class PlanChangeBreakdownUseCase(private val plansRepository: PlansApi) {

    fun getPlanChangeBreakdown(mobileNumber: String, newPlanIds: String, servicePlanId: Int, newPlan: Boolean): Flow<Result<PaymentBreakdown?>> {
        return plansRepository.fetchPlanPaymentBreakdown(mobileNumber, newPlanIds, servicePlanId, newPlan).toResult()
    }
}
