package homedomain

import androidx.compose.runtime.toMutableStateList
import app.mapping.toUiState
import app.remote.MultiSimApi
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.util.SimNumberHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.Resource
import resource.asResourceFlow

/**
 * Loads the account's SIMs and builds the home numbers state: one card per SIM, with the session's
 * current SIM selected (the first SIM when the session has none on the list). The list carries no
 * extended details, so the selected SIM keeps those the current SIM already has.
 */
class BuildSimsUseCase(private val multiSimRepository: MultiSimApi) {
    operator fun invoke(): Flow<Resource<HomeUiState>> = multiSimRepository.getSimDetailsList().map { response ->
        val sims = response.simDetailsList.orEmpty()
        val currentSim = SimNumberHelper.getCurrentSimDetails()
        val current = currentSim?.mobileNumber2?.number
        val selected = sims.firstOrNull { it.mobileNumber2.number == current } ?: sims.firstOrNull()
        if (selected != null && selected.simExtendedDetails == null && selected.mobileNumber2.number == current) {
            selected.simExtendedDetails = currentSim?.simExtendedDetails
        }
        HomeUiState(
            simDetailsResponse = response,
            numbers = sims.map { toUiState(it, it == selected) }.toMutableStateList(),
            selectedNumber = selected?.let { toUiState(it, true) },
            selectedSimDetails = selected,
        )
    }.asResourceFlow()
}
