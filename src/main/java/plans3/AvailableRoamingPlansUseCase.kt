/*
 * Asks the plans API for the roaming plans that match the given service types string and hands the
 * repository output back as a flow of Result2 values.
 */
package plans3

import app.domain.PlansApi
import app.result.Result2 as Result
import app.result.toResultFlow
import com.dalnevan.uae.model.AvailableRoamingPlans
import kotlinx.coroutines.flow.Flow

class AvailableRoamingPlansUseCase(private val plansRepository: PlansApi) {

    fun getAvailableRoamingPlans(serviceTypes: String): Flow<Result<AvailableRoamingPlans>> {
        return plansRepository.fetchAvailableRoamingPlans(serviceTypes).toResultFlow()
    }
}
