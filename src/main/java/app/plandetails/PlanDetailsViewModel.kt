/*
 * Drives the plan details screen by turning user intents and preloading events into use-case flows
 * and mirroring their progress into the shared PlanDetailsStateHolder. Each action collects its
 * flow to the end. It sets the holder's loading flag on Loading and clears it on error or success.
 * On success it re-sends the SIM details so observers refresh. Refreshes without a payload read
 * the current selection from SimStateHolder, so this view model writes state that others read
 * rather than owning it.
 */
package app.plandetails

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.result.Result
import resource.Resource
import app.usecases.me.GetSimExtendedDetailsUseCase
import com.dalnevan.uae.domain.models.sim.SIMDetails
import state.PlanDetailsStateHolder
import state.SimStateHolder
import eventbus.PreloadingEvent
import eventbus.SharedEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import plans3.GetPlanUseCase
import plans3.PaymentBreakdownUseCase
import plans3.PlanChangeBreakdownUseCase

class PlanDetailsViewModel(
    private val cancelPlanUpdateUseCase: PaymentBreakdownUseCase,
    private val cancelSchedulePauseUseCase: GetPlanUseCase,
    private val changePlanUseCase: PlanChangeBreakdownUseCase,
    private val getSimExtendedDetailsUseCase: GetSimExtendedDetailsUseCase,
) : ComposeBaseViewModel() {

    init {
        // This collector lives as long as viewModelScope. collectLatest cancels a still-running
        // handleIntent call when a newer event arrives.
        viewModelScope.launch {
            SharedEventBus.events.collectLatest {
                if (it is PreloadingEvent.PreloadingIdle) {
                    handleIntent(PlanUpdateEvent.Retry)
                }
            }
        }
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        // Base handling runs first, then the intent is dispatched here. Intents that match none of
        // these branches do nothing in this class.
        super.handleIntent(intent)
        when (intent) {
            is PlanUpdateEvent.Retry -> PlanDetailsStateHolder.sendSimDetails(SimStateHolder.selectedSimDetails)
            is PlanUpdateEvent.CancelPlanUpdate -> cancelPlanUpdate(intent.simDetails)
            is PlanUpdateEvent.CancelSchedulePause -> cancelSchedulePause(intent.simDetails)
            is PlanUpdateEvent.Dismiss -> launchPlanDetailsJob()
            is PlanUpdateEvent.DisableAutRenewal -> disableAutoRenewal(
                intent.simDetails,
                intent.planIds,
                intent.productCode
            )
        }
    }

    /**
     * Null details return before any loading change is made. The map transform only has side
     * effects, and the empty collect() is what makes the cold flow run, so this call suspends
     * until the flow completes.
     */
    private suspend fun cancelPlanUpdate(simDetails: SIMDetails?) {
        simDetails
            ?: return
        cancelPlanUpdateUseCase.getPaymentBreakdown(simDetails.mobileNumber.number).map {
            when (it) {
                is Result.Error -> PlanDetailsStateHolder.setLoading(false)
                Result.Loading -> PlanDetailsStateHolder.setLoading(true)
                is Result.Success -> {
                    PlanDetailsStateHolder.setLoading(false)
                    PlanDetailsStateHolder.sendSimDetails(simDetails)
                }
            }
            it
        }.collect()
    }

    private suspend fun cancelSchedulePause(simDetails: SIMDetails?) {
        simDetails
            ?: return
        // On success this also starts a forced extended-details reload. Because it is collected
        // inside map, the outer collect waits for that inner flow to finish, and the loading flag
        // can turn true again meanwhile.
        cancelSchedulePauseUseCase(simDetails.mobileNumber.number).map {
            when (it) {
                is Result.Error -> PlanDetailsStateHolder.setLoading(false)
                Result.Loading -> PlanDetailsStateHolder.setLoading(true)
                is Result.Success -> {
                    PlanDetailsStateHolder.setLoading(false)
                    PlanDetailsStateHolder.sendSimDetails(simDetails)
                    observeExtendedDetails(simDetails)
                }
            }
        }.collect()
    }

    private suspend fun observeExtendedDetails(simDetails: SIMDetails?) {
        if (simDetails == null) {
            return
        }
        // Success re-sends the simDetails passed in, not data taken from the resource.
        val resultFlow = getSimExtendedDetailsUseCase(simDetails, forceRefresh = true)
        resultFlow
            .map {
                when (it) {
                    is Resource.Failure -> PlanDetailsStateHolder.setLoading(false)
                    Resource.Loading -> PlanDetailsStateHolder.setLoading(true)
                    is Resource.Success -> {
                        PlanDetailsStateHolder.setLoading(false)
                        PlanDetailsStateHolder.sendSimDetails(simDetails)
                    }
                }
            }
            .collect()
    }

    private suspend fun disableAutoRenewal(
        simDetails: SIMDetails?,
        planIds: List<Int>,
        productCode: Int?,
    ) {
        simDetails?: return
        // planIds are sent as comma-separated text, so listOf(3, 7) becomes "3,7", and a null
        // productCode is sent as 0.
        changePlanUseCase.getPlanChangeBreakdown(
            simDetails.mobileNumber.number,
            TextUtils.join(",", planIds),
            productCode ?: 0,
            false
        ).map {
            when (it) {
                is Result.Error -> PlanDetailsStateHolder.setLoading(false)
                Result.Loading -> PlanDetailsStateHolder.setLoading(true)
                is Result.Success -> {
                    PlanDetailsStateHolder.setLoading(false)
                    PlanDetailsStateHolder.sendSimDetails(simDetails)
                }
            }
        }.collect()
    }

    /**
     * handleIntent returns at once while this job waits 1000 ms in viewModelScope. It then pushes
     * whatever SIM is selected at that moment, and it is cancelled along with the scope.
     */
    private fun launchPlanDetailsJob(): Job = viewModelScope.launch {
        kotlinx.coroutines.delay(1000)
        PlanDetailsStateHolder.sendSimDetails(SimStateHolder.selectedSimDetails)
    }
}
