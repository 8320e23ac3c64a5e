/*
 * Loads all SIMs for the user and adds extended details to each one, running on the injected
 * dispatcher. The multi-SIM list is fetched first. Each SIM then gets the primary SIM's email and
 * its own concurrent extended-details request. The results are rebuilt into a copy of the original
 * response.
 */
package app.idupdate

import domain.MeRepository
import domain.MultiSimRepository
import sim.SimDetailsRequest as SimLookupRequest
import app.result.Result
import app.result.toVirginError
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.feature.idupdate.data.dto.SIMDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Use case to get SIM extensive details
 */
class SimExtendedDetailsUseCase(
    private val multiSimRepository: MultiSimRepository,
    private val meRepository: MeRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun fetchAllSimExtendedDetails(): Result<SIMDetailsResponse> = withContext(dispatcher) {
        val result = multiSimRepository.getMultiSim()

        // Any non-success result from the SIM list is returned unchanged, and enrichment is
        // skipped.
        if (result !is Result.Success) return@withContext result

        val simDetailsList = result.data.simDetailsList
        val primarySim = simDetailsList.find { it.isPrimaryOrMergedSingle() }
        // Each entry is changed in place; if no primary or merged-single SIM exists, every email
        // becomes null.
        simDetailsList.forEach { it.email = primarySim?.email }
        runCatching {
            // Fetch extended details for each SIM concurrently using async
            val updatedSimDetailsList = coroutineScope {
                simDetailsList.map { simDetails ->
                async {
                    val lookupReq = SimLookupRequest(
                        number = simDetails.mobileNumber2.number,
                        account = simDetails.accountNumber
                    )

                    // A failed lookup only clears that SIM's extended details. Any other result
                    // kind throws, which runCatching turns into a Result.Error for the whole call.
                    when (val extResult = meRepository.fetchExtendedSimDetails(lookupReq)) {
                        is Result.Success -> simDetails.copy(simExtendedDetails = extResult.data)
                        is Result.Error -> simDetails.copy(simExtendedDetails = null) // Handle individual failures
                        else -> error(VirginError("Something went wrong").toString())
                    }
                }
            }.awaitAll() // Waits for all async calls to complete
            }

            return@withContext Result.Success(result.data.copy(simDetailsList = updatedSimDetailsList))
        }.getOrElse { Result.Error(it.toVirginError()) }
    }
}
