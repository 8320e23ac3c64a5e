/*
 * Maps each Resource state of a Unit result onto the shared PlanDetailsStore: Loading turns the
 * loading flag on, Failure turns it off, and Success turns it off, republishes the captured SIM
 * details and has the view model load extended details.
 */
package app.homepage

import app.resource.Resource
import app.uistate.PlanDetailsStore
import com.dalnevan.uae.domain.models.sim.SIMDetails

class CancelSchedulePauseJob(
    private val details: SIMDetails,
    private val viewModel: HomeScreenViewModel,
) : suspend (Resource<Unit>) -> Unit {
    override suspend fun invoke(it: Resource<Unit>) {
        when (it) {
            is Resource.Success<Unit> -> {
                PlanDetailsStore.instance.setLoading(isLoading = false)
                PlanDetailsStore.instance.sendSimDetails(details)
                // Runs after the store already holds the details.
                viewModel.loadExtendedDetails(details)
            }
            Resource.Failure -> PlanDetailsStore.instance.setLoading(isLoading = false)
            is Resource.Loading<Unit> -> {
                PlanDetailsStore.instance.setLoading(isLoading = true)
            }
        }
    }
}
