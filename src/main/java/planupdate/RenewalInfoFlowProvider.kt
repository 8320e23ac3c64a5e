/*
 * Passes a mobile number, price and optional renewal info to the plans API's renewPlan and returns
 * the result converted by asResourceFlow into a flow of Resource<Unit>.
 */
package planupdate

import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.Price
import kotlinx.coroutines.flow.Flow
import app.remote.PlansApi
import resource.Resource
import resource.asResourceFlow

class RenewalInfoFlowProvider(
    private val plansRepository: PlansApi,
) {
    fun observeRenewalInfo(
        mobileNumber: String,
        planPrice: Price,
        nextRenewalInfo: NextRenewalInfo?
    ): Flow<Resource<Unit>> {
        return plansRepository.renewPlan(
            mobileNumber,
            planPrice,
            nextRenewalInfo
        ).asResourceFlow()
    }
}
