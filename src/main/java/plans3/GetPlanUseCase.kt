/*
 * Invokable use case that submits a change to the given plan ID, converted with toResult into a
 * flow of nullable results.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResult
import common.UnitValue as Unit
import kotlinx.coroutines.flow.Flow

class GetPlanUseCase(private val plansRepository: PlansApi) {

    operator fun invoke(planId: String): Flow<Result<Unit?>> {
        return plansRepository.submitPlanChange(planId).toResult()
    }

}
