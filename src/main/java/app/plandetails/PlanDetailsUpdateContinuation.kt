package app.plandetails

import androidx.compose.runtime.State
import com.dalnevan.uae.ui.home.NumbersUiState
import state.PlanDetailsStateHolder

// Passes the currently selected SIM's details on to the plan details holder.
private suspend fun planDetailsUpdateContinuation(numbersUiState: State<NumbersUiState>) {
    // Reads the State once, so a later SIM selection is not forwarded by this call.
    val simDetails = numbersUiState.value.selectedSimDetails
    PlanDetailsStateHolder.sendSimDetails(simDetails = simDetails)
}
