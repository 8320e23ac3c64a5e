/*
 * Fetches the current plans for a mobile number through the plans API and exposes them as a flow
 * of Result2 values.
 */
package plans3

import app.domain.PlansApi
import app.result.Result2 as Result
import app.result.toResultFlow
import com.dalnevan.uae.model.CurrentPlansInfo
import kotlinx.coroutines.flow.Flow

class CurrentPlansInfoUseCase(private val plansRepository: PlansApi) {

    fun getCurrentPlansInfo(mobileNumber: String): Flow<Result<CurrentPlansInfo>> {
        return plansRepository.fetchCurrentPlans(mobileNumber).toResultFlow()
    }
}
