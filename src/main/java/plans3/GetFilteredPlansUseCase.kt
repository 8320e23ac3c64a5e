/*
 * Requests a page of plans narrowed by a filter string and returns a flow of Result over
 * common.Unit rather than Kotlin's Unit.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResultFlow
import common.Unit
import kotlinx.coroutines.flow.Flow

class GetFilteredPlansUseCase(private val plansRepository: PlansApi) {

    fun getFilteredPlans(pageNumber: Int?, pageSize: Int?, filter: String?): Flow<Result<Unit>> {
        return plansRepository.submitPlanRequest(pageNumber, pageSize, filter).toResultFlow()
    }

}
