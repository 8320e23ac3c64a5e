/*
 * Fetches the account's request status from AccountApi, maps each emission with toServiceUsage for
 * the given plan type, and wraps the flow into Resource2 states.
 */
package parentalcontrol.usecase

import app.mapper.toServiceUsage
import app.remote.AccountApi
import parentalcontrol.ParentalControl
import com.dalnevan.uae.model.enums.PlanType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.Resource2
import resource.toResource

class GetParentalControlUseCase(
    private val meRepository: AccountApi,
) {
    operator fun invoke(
        accountNumber: String,
        planType: PlanType,
    ): Flow<Resource2<ParentalControl>> =
        meRepository.getRequestStatus(accountNumber).map {
            it.toServiceUsage(planType)
        }.toResource()
}
