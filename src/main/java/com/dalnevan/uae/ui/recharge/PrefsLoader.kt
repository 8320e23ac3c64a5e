/*
 * Picks the selected SIM details out of the numbers state. The Unit argument is ignored.
 */
package com.dalnevan.uae.ui.recharge

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.ui.home.NumbersUiState

class PrefsLoader : suspend (Unit, NumbersUiState) -> SIMDetails? {
    override suspend operator fun invoke(uiState: Unit, numbersUiState: NumbersUiState) =
        numbersUiState.selectedSimDetails
}
