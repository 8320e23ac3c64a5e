/*
 * Fetches the extended details of every SIM on the given dispatcher and splits them into three
 * parts for ZalveTixDetails: a primary SIM, the spaced mobileNumber2 values of MERGED SIMs, and
 * the activated SIMs that are not primary. An Error from the fetch is passed on with its
 * VirginError, and a Loading result becomes an Error.
 */
package app.idupdate

import app.result.Result
import app.result.Result.Error
import app.result.Result.Loading
import app.result.Result.Success
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.domain.models.family.ZalveTixDetails
import com.dalnevan.uae.model.enums.AccountLinkType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateZalveTixUseCase(
    private val getAllSimExtendedDetailsUseCase: SimExtendedDetailsUseCase,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Result<ZalveTixDetails> = withContext(dispatcher) {
        when (val getAllSimsResp = getAllSimExtendedDetailsUseCase.fetchAllSimExtendedDetails()) {
            is Error -> {
                return@withContext Error(getAllSimsResp.virginError)
            }
            is Success -> {
                val simDetailsList = getAllSimsResp.data
                // The first SIM that matches isPrimaryOrMergedSingle wins. If none match, the
                // whole call returns an Error rather than building details with no primary.
                val primarySim = simDetailsList.simDetailsList.firstOrNull { simDetails ->
                    simDetails.isPrimaryOrMergedSingle()
                } ?: return@withContext Error(VirginError("Primary SIM not found"))

                // Only MERGED accounts contribute, each as its mobileNumber2 run through
                // getNumberWithSpacing, in the order of the fetched list.
                val familyMembersIDList = simDetailsList.simDetailsList
                    .filter { simDetails ->
                        (simDetails.accountType != null) && simDetails.accountType == AccountLinkType.MERGED
                    }.map {
                        it.mobileNumber2.getNumberWithSpacing()
                    }

                // Any SIM that passes isPrimaryOrMergedSingle is excluded, so the chosen primary
                // never appears here too. SIMs that are not activated are also dropped.
                val selectedSims = simDetailsList.simDetailsList
                    .filter { simDetails ->
                        !simDetails.isPrimaryOrMergedSingle() && simDetails.isSimActivated()
                    }

                val zalveTixDetails = ZalveTixDetails(
                    primarySim,
                    familyMembersIDList,
                    selectedSims
                )
                Success(zalveTixDetails)
            }
            // Loading carries no data for this one-shot call, so it is reported as a generic
            // Error.
            Loading -> {
                val virginError = VirginError("Something went wrong")
                return@withContext Error(virginError)
            }
        }
    }
}
