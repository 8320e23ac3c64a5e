package com.dalnevan.uae.ui.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model.marketing.NumberDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse

/**
 * The home screen's numbers: the account summary (the SIM details response), the number cards,
 * the selected number and its SIM details, and the loading flags.
 */
data class HomeUiState(
    val simDetailsResponse: SIMDetailsResponse = SIMDetailsResponse(),
    val numbers: SnapshotStateList<NumberDetails> = mutableStateListOf(),
    val selectedNumber: NumberDetails? = null,
    val selectedSimDetails: SIMDetails? = null,
    val isLoading: Boolean = false,
    val isSimLoading: Boolean = false,
) {
    val accountSummary: SIMDetailsResponse get() = simDetailsResponse
    val currentNumber: NumberDetails? get() = selectedNumber
}
