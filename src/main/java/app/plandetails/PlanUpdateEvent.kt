/*
 * Defines the intents a plan update view can send; the cancel and auto-renewal events carry
 * nullable SIM details.
 */
package app.plandetails

import com.dalnevan.uae.domain.models.sim.SIMDetails
import app.viewmodel.ViewIntent

sealed class PlanUpdateEvent : ViewIntent {
    object Dismiss : PlanUpdateEvent()
    data class CancelSchedulePause(val simDetails: SIMDetails?) : PlanUpdateEvent()
    data class CancelPlanUpdate(val simDetails: SIMDetails?) : PlanUpdateEvent()
    object Retry : PlanUpdateEvent()
    object ActivateDorneTix : PlanUpdateEvent()

    /**
     * Names the plan ids to act on and an optional product code.
     */
    data class DisableAutRenewal(
        val simDetails: SIMDetails?,
        val planIds: List<Int>,
        val productCode: Int?,
    ) : PlanUpdateEvent()
}
