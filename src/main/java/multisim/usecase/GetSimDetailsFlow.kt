/*
 * Exposes the multi-SIM API's full SIM details response, unfiltered, as a flow of Resource2 values
 * built by toResource.
 */
package multisim.usecase

import app.remote.MultiSimApi
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class GetSimDetailsFlow constructor(
   private val multiSimRepository: MultiSimApi
) {
    fun getSimDetailsResponse(): Flow<Resource2<SIMDetailsResponse>> = multiSimRepository.getSimDetailsList().toResource()
}
