/*
 * Fetches roaming plan details keyed by the SIM's second number and wraps the repository output as
 * a flow of Result values.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResultFlow
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow

class CurrentRoamingPlanDetailsUseCase(private val plansRepository: PlansApi) {

    fun getCurrentRoamingPlanDetails(simDetails: SIMDetails?): Flow<Result<CurrentRoamingPlanDetails>> {
        // A null simDetails, mobileNumber2 or number all give null here, and that null is still
        // passed on to fetchRoamingPlanDetails.
        val mobileNumber2 = simDetails?.mobileNumber2?.number
        return plansRepository.fetchRoamingPlanDetails(mobileNumber2).toResultFlow()
    }
}
