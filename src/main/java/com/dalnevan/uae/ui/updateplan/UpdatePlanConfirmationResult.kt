/*
 * Gives the confirmation step one of four states: idle, loading, success with a filled
 * confirmation UI state, or error with the VirginError that caused it.
 */
package com.dalnevan.uae.ui.updateplan

import com.dalnevan.uae.api.VirginError

sealed class UpdatePlanConfirmationResult{
    data class Success(val updatePlanConfirmationUiState: UpdatePlanConfirmationUiState): UpdatePlanConfirmationResult()
    object Idle: UpdatePlanConfirmationResult()
    data class Error(val error: VirginError): UpdatePlanConfirmationResult()
    object Loading: UpdatePlanConfirmationResult()
}
