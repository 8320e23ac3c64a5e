/*
 * Loads the tourist plan list, and assigns a number and saves the chosen plan, each in its own
 * coroutine on viewModelScope. Each use case result goes to setValue together with its own
 * channel, which screens collect. Only the plan list is also kept in a property.
 */
package com.dalnevan.uae.ui.tourist_plans

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList as PlanResult
import com.dalnevan.uae.domain.usecases.plans.AssignNumberAndSaveTouristPlanUseCase
import com.dalnevan.uae.domain.usecases.plans.GetTouristPlansUseCase
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import resource.Resource2
import ui.viewmodel.BaseViewModel

@StabilityInferred(parameters = 0)
class TouristPlansListViewModel(
    private val getTouristPlansUseCase: GetTouristPlansUseCase,
    private val assignNumberAndSaveTouristPlanUseCase: AssignNumberAndSaveTouristPlanUseCase
): BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so a send into it suspends until a
     * collector receives.
     */
    val plansChannel: Channel<Resource2<PlanResult>> = Channel()
    /**
     * Written only by the lambda passed in fetchTouristPlans; outside code can read it but not set
     * it.
     */
    var touristPlans: PlanResult? = null
        private set

    val numberChannel: Channel<Resource2<NumberDetails>> = Channel()

    fun assignNumberAndSaveSelectedTouristPlan(selectedPlanProduct: CombinedProduct) {
        viewModelScope.launch {
            // viewModelScope cancels this coroutine when the ViewModel is cleared.
            setValue(assignNumberAndSaveTouristPlanUseCase(selectedPlanProduct), numberChannel)
        }
    }

    fun fetchTouristPlans(userType: String, deviceType: String) {
        viewModelScope.launch {
            // The trailing lambda stores the value it receives in touristPlans.
            setValue(getTouristPlansUseCase.getTouristPlans(userType, deviceType), plansChannel) { touristPlans = it}
        }
    }
}
