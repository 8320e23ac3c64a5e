/*
 * Maps each Unit result of a card action onto the shared plan-details state: loading switches the
 * loading flag on, error switches it off, and success also republishes the stored SIM details and
 * asks the view model to refresh them.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import app.result.Result2
import app.result.Result2.ResultError
import app.result.Result2.ResultLoading
import app.result.Result2.ResultSuccess
import state.PlanDetailsStateHolder

class CancelPausePollCollector(
    private val details: SIMDetails,
    private val viewModel: HomeScreenViewModel
) {
    suspend fun handleResult(result: Result2<Unit>) {
        when (result) {
            is ResultError -> PlanDetailsStateHolder.setLoading(false)
            ResultLoading -> PlanDetailsStateHolder.setLoading(true)
            is ResultSuccess -> {
                PlanDetailsStateHolder.setLoading(false)
                // These are the details captured at construction, since the result carries only
                // Unit.
                PlanDetailsStateHolder.sendSimDetails(details)
                viewModel.refreshSimDetails(details)
            }
        }
    }
}
