/*
 * Fetches extended details for one SIM by its mobile number and account number, passing
 * forceRefresh through, and turns the result stream into a Resource flow.
 */
package app.usecases.me

import app.domain.CustomerDataApi
import resource.Resource
import resource.asResourceFlow
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSimExtendedDetailsUseCase(
    private val meRepository: CustomerDataApi
) {
    operator fun invoke(
        details: SIMDetails?,
        forceRefresh: Boolean
    ): Flow<Resource<SIMExtendedDetails?>> {
        // The account number fills both the second and third arguments. With null details every
        // key is null, and the write-back below does nothing.
        return meRepository.fetchSimDetails(
            details?.mobileNumber2?.number,
            details?.accountNumber,
            details?.accountNumber,
            forceRefresh
        )
            // keep the fetched extended details on the passed SIM
            .map {
                details?.simExtendedDetails = it
                it
            }
            .asResourceFlow()
    }

}
