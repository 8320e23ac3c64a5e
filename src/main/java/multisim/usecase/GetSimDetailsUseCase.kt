/*
 * Picks a single SIM's details out of the multi-SIM API's list by matching a number, and emits the
 * result as Resource2 values.
 */
package multisim.usecase

import app.remote.MultiSimApi
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.Resource2
import resource.toResource

class GetSimDetailsUseCase (private val multiSimRepository: MultiSimApi) {

    fun getSimDetails(simNumber: String): Flow<Resource2<SIMDetails>> {
        // The number must equal mobileNumber2.number exactly, and the first match wins; when
        // nothing matches, the exception is thrown inside map, upstream of toResource.
        return multiSimRepository.getSimDetailsList()
            .map { response ->
                response.simDetailsList.find { it.mobileNumber2.number == simNumber }
                    ?: throw Exception("Can't find SimDetails")
            }
            .toResource()
    }
}
