/*
 * A suspend function object that, each time it runs, reads the selected SIM details from the
 * numbers state as they are at that moment and sends them to PlanDetailsStateHolder.
 */
package com.dalnevan.uae.ui.home.roamingpage

import androidx.compose.runtime.State
import com.dalnevan.uae.ui.home.NumbersUiState
import kotlinx.coroutines.CoroutineScope
import state.PlanDetailsStateHolder

internal class UpdatePlanAfterDoneCoroutine(
    private val numbersState: State<NumbersUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sim = numbersState.value.selectedSimDetails
        PlanDetailsStateHolder.sendSimDetails(sim)
    }
}
