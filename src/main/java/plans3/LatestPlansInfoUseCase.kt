package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResultFlow
import com.dalnevan.uae.model.LatestPlansInfo
import kotlinx.coroutines.flow.Flow

class LatestPlansInfoUseCase(private val plansRepository: PlansApi) {

    /**
     * A null mobileNumber is forwarded as is, and PlansApi decides how to handle it.
     */
    fun getLatestPlansInfo(mobileNumber: String?): Flow<Result<LatestPlansInfo>> {
        return plansRepository.fetchLatestPlans(mobileNumber).toResultFlow()
    }
}
