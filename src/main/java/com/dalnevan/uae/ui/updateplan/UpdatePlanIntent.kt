/*
 * Defines the update-plan screen's actions as ViewIntent values; only OnUpdatePlan and
 * GetUpdatePlanConfirmationUiState carry data, and the other four are singleton objects without
 * fields.
 */
package com.dalnevan.uae.ui.updateplan

import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import app.viewmodel.ViewIntent

sealed class UpdatePlanIntent: ViewIntent {

    data class OnUpdatePlan(
        val mobileNumber: String,
        val planPrice: Price,
        val nextRenewalInfo: NextRenewalInfo?
    ): UpdatePlanIntent()

    object Cancel: UpdatePlanIntent()

    data class GetUpdatePlanConfirmationUiState(val updatePlanConfirmation: UpdatePlanConfirmation): UpdatePlanIntent()

    object Confirm : UpdatePlanIntent()

    object Retry : UpdatePlanIntent()

    object Dismiss : UpdatePlanIntent()
}
