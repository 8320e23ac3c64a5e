/*
 * Submits a plan selection request and maps the repository output with asResult into a flow of
 * Response values over common.Unit.
 */
package plans3

import app.domain.PlansApi
import app.result.Response
import app.result.asResult
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import common.Unit
import kotlinx.coroutines.flow.Flow

class SavePlansUseCase(private val plansRepository: PlansApi) {

    fun savePlans(savePlansReq: SavePlansRequest): Flow<Response<Unit>> {
        return plansRepository.submitPlanSelection(savePlansReq).asResult()
    }
}
