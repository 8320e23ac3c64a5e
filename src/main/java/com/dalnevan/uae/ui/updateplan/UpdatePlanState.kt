/*
 * Models a plan update's outcome as loading, success, dismissed, or an error carrying its
 * VirginError.
 */
package com.dalnevan.uae.ui.updateplan

import com.dalnevan.uae.api.VirginError

sealed class UpdatePlanState {
    object Loading : UpdatePlanState()
    object Success : UpdatePlanState()
    object Dismissed : UpdatePlanState()
    data class Error(val error: VirginError) : UpdatePlanState()
}
