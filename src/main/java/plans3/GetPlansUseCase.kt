/*
 * Invokable form of the paged plans request, making the same submitPlanRequest call as the
 * filtered variant but with the filter fixed to null.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResultFlow
import common.Unit
import kotlinx.coroutines.flow.Flow

class GetPlansUseCase(private val plansRepository: PlansApi) {

    operator fun invoke(pageNumber: Int?, pageSize: Int?): Flow<Result<Unit>> {
        return plansRepository.submitPlanRequest(pageNumber, pageSize, null).toResultFlow()
    }

}
