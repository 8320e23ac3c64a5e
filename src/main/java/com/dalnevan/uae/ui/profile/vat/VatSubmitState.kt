/*
 * Models the lifecycle of a VAT form submission: idle, loading, success, or failure carrying its
 * error.
 */
package com.dalnevan.uae.ui.profile.vat

import com.dalnevan.uae.api.VirginError

sealed class VatSubmitState {
    object IdleState : VatSubmitState()
    object LoadingState : VatSubmitState()
    object SuccessState : VatSubmitState()
    data class ErrorState(val error: VirginError) : VatSubmitState()
}
