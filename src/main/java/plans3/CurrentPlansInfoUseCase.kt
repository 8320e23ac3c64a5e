package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResultFlow
import com.dalnevan.uae.model.CurrentPlansInfo
import kotlinx.coroutines.flow.Flow

class CurrentPlansInfoUseCase(private val plansRepository: PlansApi) {

    /**
     * A null mobileNumber is forwarded as is, and PlansApi decides how to handle it.
     */
    fun getCurrentPlansInfo(mobileNumber: String?): Flow<Result<CurrentPlansInfo>> {
        return plansRepository.fetchCurrentPlans(mobileNumber).toResultFlow()
    }
}
