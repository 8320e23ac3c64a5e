/*
 * Drives the roaming pass screen: it keeps one RoamingScreenUiState in a state flow, filled by an
 * eligibility check followed by a plan fetch, and also pushes WelteZa card state into the shared
 * WelteZaStore. At construction it listens to the selected SIM flow, the plan details store and
 * the app event bus. Each plan details emission reruns the eligibility check and plan fetch, then
 * rebuilds the WelteZa state. UI actions arrive through handleIntent, which routes scheduling,
 * activation, error dismissal, badge clearing and WelteZa retries to the private methods, and
 * activation results feed back into the same state by refetching plans or by patching activation
 * dates in place.
 */
package com.dalnevan.uae.ui.home.roamingpage

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.usecases.plans.FetchPlansUseCase
import com.dalnevan.uae.domain.usecases.plans.GetCurrentRoamingPlanUseCase
import com.dalnevan.uae.domain.usecases.plans.GetPlansUseCase
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.FeatureFlags
import eventbus.PreloadingEvent as AppEvent
import eventbus.SharedEventBus as AppEventBus
import app.roaming.toRoamingState
import app.filter.BuildWelteZaUseCase
import app.result.Result2
import app.extensions.toVirginError
import com.dalnevan.uae.util.formatDateLong
import ui.planDetails.PlanDetailsUiState
import app.preferences.UserPreferencesRepository
import resource.Resource
import roaming.EligibilityState as EligibilityReason
import roaming.RoamingState as PurchaseStatus
import roaming.RoamingUiState as RoamingScreenUiState
import com.dalnevan.uae.ui.home.roamingpage.RoamingPassIntent as RoamingIntent
import app.uistate.WelteZaStore
import app.uistate.PlanDetailsStore
import app.uistate.SimNumberStore
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The use cases are named for the role they play here rather than their types: the
 * FetchPlansUseCase schedules a pass activation and the GetPlansUseCase activates a pass.
 */
class RoamingScreenViewModel(
    private val getRoamingPlanUseCase: GetCurrentRoamingPlanUseCase,
    private val scheduleRoamingPassActivationUseCase: FetchPlansUseCase,
    private val activateRoamingPassUseCase: GetPlansUseCase,
    private val buildWelteZaUseCase: BuildWelteZaUseCase,
    private val dataStoreManager: UserPreferencesRepository,
) : ComposeBaseViewModel() {

    /**
     * Starts with isFetching set so the screen shows progress until an eligibility result or plan
     * response arrives; it stays set when the selected SIM has no product, because
     * updateEligibility then leaves the state untouched.
     */
    private val mutableUiState = MutableStateFlow(RoamingScreenUiState(isFetching = true))
    private val uiState = mutableUiState.asStateFlow()
    /**
     * Holds the coroutine collecting the current plan fetch so a newer fetch, or the failed plan
     * case in updateEligibility, can cancel it; at most one fetch started here is live at a time.
     */
    private var roamingJob: Job? = null

    init {
        // The two inner collectors run alongside the event bus collector, which runs in the outer
        // coroutine itself; all stop when viewModelScope is cleared.
        viewModelScope.launch {
            launch {
                // A SIM change only marks both states as loading; the refetch itself happens only
                // when PlanDetailsStore emits.
                SimNumberStore.simDetailsFlow.collect {
                    mutableUiState.update { s ->
                        s.copy(
                            isFetching = true,
                        )
                    }
                    WelteZaStore.setLoading(true)
                }
            }
            launch {
                // Emissions are handled one after another: handleIntent(Retry) suspends until the
                // WelteZa build flow completes, so the next plan details state is processed only
                // after that.
                PlanDetailsStore.uiStateFlow.collect {
                    fetchRoamingPlans(SimNumberStore.getSelectedSimDetails())
                    handleIntent(RoamingIntent.Retry)
                }
            }
            // collectLatest cancels a WelteZa rebuild still running for an earlier event when a
            // newer event arrives; events other than PreloadingDismissed are ignored.
            AppEventBus.events.collectLatest { event ->
                if (event is AppEvent.PreloadingDismissed) handleIntent(RoamingIntent.Retry)
            }
        }
    }

    private fun fetchRoamingPlans(simDetails: SIMDetails?) {
        // Plans are fetched only when updateEligibility reports the SIM eligible; otherwise the
        // screen keeps the not-eligible state just written, or stays unchanged when plan details
        // are loading or no product exists.
        if (updateEligibility(simDetails?.getProduct(), PlanDetailsStore.getUiState())) {
            // Cancelling first keeps an older flow from overwriting the state with a stale
            // response.
            roamingJob?.cancel()
            roamingJob = viewModelScope.launch {
                // flowOn moves the use case flow and the mapping to RoamingState onto
                // Dispatchers.IO, while the state updates in collect run in the launching
                // coroutine's context.
                getRoamingPlanUseCase(simDetails)
                    .map { r -> when (r) { is Resource.Success -> Resource.Success(r.data.toRoamingState()); is Resource.Failure -> r; Resource.Loading -> Resource.Loading } }
                    .flowOn(Dispatchers.IO)
                    .collect { response ->
                        when (response) {
                            is Resource.Failure -> mutableUiState.update {
                                // A failure ends the loading flags but keeps the earlier plan data
                                // and eligibility fields.
                                it.copy(loading = false, failed = true, isFetching = false)
                            }

                            Resource.Loading -> mutableUiState.update {
                                it.copy(loading = true, failed = false, isFetching = true)
                            }

                            // The mapped state replaces the current one; only the plan state is taken over
                            is Resource.Success -> mutableUiState.update {
                                // nextRenewalInfo is read from PlanDetailsStore when each success
                                // arrives, not when the fetch began.
                                response.data.copy(
                                    nextRenewalInfo = PlanDetailsStore.getUiState().nextRenewalInfo
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: plan details still fetching and not
     * broadband, then a tourist product, then a broadband product, then the ROAMING feature flag.
     * For example a tourist SIM with loaded plan details gets NOT_ELIGIBLE_TOURIST and false even
     * if roaming requests are allowed for it. Only the last branch returns true, and it leaves
     * isFetching as is for the plan fetch to settle.
     */
    private fun updateEligibility(
        activeSimDetails: Product?,
        getPlanUiState: PlanDetailsUiState
    ): Boolean {
        var isEligible = false

        // While plan details are loading nothing is written and no fetch starts; the next plan
        // details emission tries again.
        if (getPlanUiState.loading) return false

        if (activeSimDetails != null) {
            if (getPlanUiState.isFetching && !getPlanUiState.isBroadBand) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibleState = EligibilityReason.NOT_ELIGIBLE_FAILED_PLAN,
                    roamingState = PurchaseStatus.NOT_ELIGIBLE,
                    isFetching = false,
                )
                // The last plan fetch is also cancelled here.
                roamingJob?.cancel()
            } else if (activeSimDetails.productCategory == CustomerSegment.TOURISTS) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibleState = EligibilityReason.NOT_ELIGIBLE_TOURIST,
                    roamingState = PurchaseStatus.NOT_ELIGIBLE,
                    isFetching = false,
                )
            } else if (activeSimDetails.productCategory == CustomerSegment.BROADBAND) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibleState = EligibilityReason.NOT_ELIGIBLE_MB,
                    roamingState = PurchaseStatus.NOT_ELIGIBLE,
                    isFetching = false,
                )
            } else if (!FeatureFlags.isServiceRequestAllowed(activeSimDetails, ServiceRequestType.ROAMING)) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibleState = EligibilityReason.RESTRICTED,
                    roamingState = PurchaseStatus.NOT_ELIGIBLE,
                    isFetching = false,
                )
            } else {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibleState = EligibilityReason.ELIGIBLE,
                    roamingState = PurchaseStatus.NOT_PURCHASED,
                )
                isEligible = true
            }
        }

        return isEligible
    }

    /**
     * Mirrors each Result2 from the build flow into WelteZaStore: an error keeps the current card
     * state but stops loading and attaches the error, while success replaces the whole stored
     * state.
     */
    private suspend fun fetchWelteZaState() {
        buildWelteZaUseCase.buildState().collect { state ->
            when (state) {
                is Result2.Error -> {
                    WelteZaStore.setUiState(
                        WelteZaStore.getUiState().copy(
                            isLoading = false,
                            virginError = state.virginError
                        )
                    )
                }

                Result2.ResultLoading -> {
                    WelteZaStore.setLoading(true)
                }

                is Result2.Success -> {
                    WelteZaStore.setUiState(state.data)
                }
            }
        }
    }

    /**
     * Scheduling, activation and Retry suspend the caller until their flows complete;
     * FetchRoamingPlan and Refresh return at once because their methods launch their own
     * coroutines.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is RoamingIntent.FetchRoamingPlan -> fetchRoamingPlans(intent.simDetails)
            is RoamingIntent.ScheduleRoamingPassActivation -> scheduleRoamingPassActivation(
                intent.serviceId,
                intent.subscriptionId,
                intent.activationDate.calendar.time
            )

            is RoamingIntent.ActivateRoamingPass ->
                activateRoamingPass(intent.serviceId, intent.subscriptionId)

            is RoamingIntent.DismissError ->
                mutableUiState.update { it.copy(virginError = null) }

            is RoamingIntent.Refresh ->
                onWelteZaCardClicked()

            is RoamingIntent.Retry ->
                fetchWelteZaState()
        }
    }

    /**
     * Clears the WelteZa badge in a new coroutine; handleIntent does not wait for the returned
     * Job.
     */
    private fun onWelteZaCardClicked(): Job =
        viewModelScope.launch {
            dataStoreManager.observeBiometricEnabled()
            WelteZaStore.setUiState(
                WelteZaStore.getUiState().copy(shouldShowBadge = false)
            )
        }

    /**
     * productId and planId receive the intent's serviceId and subscriptionId. The date goes out as
     * whole epoch seconds in a string, so 90,500 ms becomes "90".
     */
    private suspend fun scheduleRoamingPassActivation(productId: Int?, planId: Int?, date: Date) {
        scheduleRoamingPassActivationUseCase.fetchPlans(
            productId, planId, (date.time / 1000).toString()
        ).collect { resource ->
            when (resource) {
                is Resource.Failure -> mutableUiState.update {
                    // A null error on the resource leaves virginError null, so the popup loader
                    // simply closes.
                    it.copy(showPopupLoading = false, virginError = resource.error?.toVirginError())
                }

                Resource.Loading -> mutableUiState.update {
                    it.copy(showPopupLoading = true)
                }

                is Resource.Success -> {
                    mutableUiState.update { it.copy(showPopupLoading = false) }
                    // The 450 ms pause runs inside collect, so later emissions wait for it;
                    // afterwards only the local activation date is patched, with no plan refetch.
                    delay(450L)
                    updateActivationDate(productId, date)
                }
            }
        }
    }

    private suspend fun activateRoamingPass(productId: Int?, planId: Int?) {
        activateRoamingPassUseCase.invoke(productId, planId).collect { resource ->
            when (resource) {
                is Resource.Failure -> mutableUiState.update {
                    it.copy(showPopupLoading = false, virginError = resource.error?.toVirginError())
                }

                Resource.Loading -> mutableUiState.update {
                    it.copy(showPopupLoading = true)
                }

                is Resource.Success -> {
                    mutableUiState.update { it.copy(showPopupLoading = false) }
                    delay(450L)
                    // Unlike scheduling, success refetches plans for the selected SIM, which also
                    // reruns the eligibility check.
                    fetchRoamingPlans(SimNumberStore.getSelectedSimDetails())
                }
            }
        }
    }

    private fun updateActivationDate(productId: Int?, date: Date) {
        // Without a product id nothing is patched.
        if (productId == null) return

        // Every pass category is rebuilt, and in both its data and voice lists each plan whose id
        // equals productId gets the formatted date; several matches are all updated, and with no
        // match the state is copied unchanged.
        mutableUiState.update { currentState ->
            currentState.copy(
                pass = currentState.pass.map { category ->
                    category.copy(
                        dataPlan = category.dataPlan.map { plan ->
                            if (plan.id == productId) {
                                plan.copy(activationDate = formatDateLong(date))
                            } else {
                                plan
                            }
                        },
                        voicePlan = category.voicePlan.map { plan ->
                            if (plan.id == productId) {
                                plan.copy(activationDate = formatDateLong(date))
                            } else {
                                plan
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Hands out the read-only view so only this class writes the state.
     */
    fun getUiState() = uiState
}
