/*
 * Fetches saved plans for a subscriber number and customer ID, either of which may be null, as a
 * flow of Response values.
 */
package plans3

import app.domain.PlansApi
import app.result.Response
import app.result.asResult
import com.dalnevan.uae.model.SavedPlans
import kotlinx.coroutines.flow.Flow

class SavedPlansUseCase(private val plansRepository: PlansApi) {

    fun getSavedPlans(msisdn: String?, customerId: String?): Flow<Response<SavedPlans>> {
        return plansRepository.fetchSavedPlans(msisdn, customerId).asResult()
    }
}
