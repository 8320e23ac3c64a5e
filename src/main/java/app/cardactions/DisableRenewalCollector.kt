/*
 * Drives the plan-details loading flag from a PaymentBreakdown result and, on success, republishes
 * the SIM details given at construction, without the view-model refresh the cancel-pause collector
 * performs.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.PaymentBreakdown
import app.result.Result2
import app.result.Result2.ResultError
import app.result.Result2.ResultLoading
import app.result.Result2.ResultSuccess
import state.PlanDetailsStateHolder

class DisableRenewalCollector(
    private val details: SIMDetails
) {
    suspend fun handleResult(result: Result2<PaymentBreakdown>) {
        when (result) {
            is ResultError -> PlanDetailsStateHolder.setLoading(false)
            ResultLoading -> PlanDetailsStateHolder.setLoading(true)
            is ResultSuccess -> {
                PlanDetailsStateHolder.setLoading(false)
                // The breakdown inside the success value is ignored; only the stored details are
                // published.
                PlanDetailsStateHolder.sendSimDetails(details)
            }
        }
    }
}
