/*
 * Fetches the latest plans for a mobile number and exposes them as a flow of Result2 values.
 */
package plans3

import app.domain.PlansApi
import app.result.Result2 as Result
import app.result.toResultFlow
import com.dalnevan.uae.model.LatestPlansInfo
import kotlinx.coroutines.flow.Flow

class LatestPlansInfoUseCase(private val plansRepository: PlansApi) {

    fun getLatestPlansInfo(mobileNumber: String): Flow<Result<LatestPlansInfo>> {
        return plansRepository.fetchLatestPlans(mobileNumber).toResultFlow()
    }
}
