package app.homepage

import app.resource.Resource
import app.uistate.PlanDetailsStore
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.PaymentBreakdown

class DisableAutoRenewalJob(
    private val details: SIMDetails
) : suspend (Resource<PaymentBreakdown>) -> Unit {

    /**
     * The PaymentBreakdown payload is never read; only the resource state matters. Unlike pause
     * cancellation, Success does not reload extended details.
     */
    override suspend fun invoke(it: Resource<PaymentBreakdown>) {
        when (it) {
            is Resource.Success -> {
                PlanDetailsStore.instance.setLoading(isLoading = false)
                PlanDetailsStore.instance.sendSimDetails(details)
            }
            Resource.Failure -> PlanDetailsStore.instance.setLoading(isLoading = false)
            is Resource.Loading -> PlanDetailsStore.instance.setLoading(isLoading = true)
        }
    }
}
