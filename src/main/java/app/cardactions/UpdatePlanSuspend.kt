/*
 * Sends the SIM details selected in the current numbers state to the plan details holder, exactly
 * as fetchPlanDetailsSuspend does.
 */
package app.cardactions

import androidx.compose.runtime.State
import com.dalnevan.uae.ui.home.NumbersUiState
import state.PlanDetailsStateHolder

suspend fun updatePlanSuspend(numbers: State<NumbersUiState>) {
    PlanDetailsStateHolder.sendSimDetails(
        simDetails = numbers.value.selectedSimDetails
    )
}
