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
import com.dalnevan.uae.util.FormatUtils
import events.AppEvent
import events.AppEventBus
import app.domain.roaming.RoamingPlanMapper
import onecountry.BuildWelteZaUseCase
import ui.planDetails.PlanDetailsUiState
import app.preferences.UserPreferencesRepository
import resource.Resource
import resource.mapSuccess
import roaming.EligibilityReason
import roaming.PurchaseStatus
import roaming.RoamingScreenUiState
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class RoamingScreenViewModel(
    private val getRoamingPlanUseCase: GetCurrentRoamingPlanUseCase,
    private val scheduleRoamingPassActivationUseCase: FetchPlansUseCase,
    private val activateRoamingPassUseCase: GetPlansUseCase,
    private val buildWelteZaUseCase: BuildWelteZaUseCase,
    private val dataStoreManager: UserPreferencesRepository,
) : ComposeBaseViewModel() {

    /**
     * The screen starts in the refreshing state until the first eligibility check or fetch result
     * changes it.
     */
    private val mutableUiState = MutableStateFlow(RoamingScreenUiState(isRefreshing = true))
    private val uiState = mutableUiState.asStateFlow()
    private var roamingJob: Job? = null

    init {
        viewModelScope.launch {
            launch {
                // A SIM change only marks both screens as loading. The actual refetch waits for
                // the next plan-details emission.
                SimNumberStore.simDetailsFlow.collect {
                    mutableUiState.update { s ->
                        s.copy(
                            isRefreshing = true,
                        )
                    }
                    WelteZaStore.setLoading(true)
                }
            }
            launch {
                // Plan fetches are driven by plan-details emissions, using whatever SIM details
                // are current at that moment. The collector suspends until the one-country fetch
                // completes before it takes the next emission.
                PlanDetailsStore.uiState.collect {
                    fetchRoamingPlans(SimNumberStore.simDetails)
                    handleIntent(RoamingIntent.FetchOneCountryState)
                }
            }
            // This collector runs in the outer coroutine after the two launches so it does not
            // hold them up. collectLatest cancels a one-country fetch still in progress when a
            // newer RefreshRoaming event arrives.
            AppEventBus.events.collectLatest { event ->
                if (event is AppEvent.RefreshRoaming) handleIntent(RoamingIntent.FetchOneCountryState)
            }
        }
    }

    private fun fetchRoamingPlans(simDetails: SIMDetails?) {
        // This call both gates the fetch and writes the eligibility fields into the state.
        if (updateEligibility(simDetails?.product, PlanDetailsStore.uiState.value)) {
            roamingJob = viewModelScope.launch {
                getRoamingPlanUseCase(simDetails)
                    .mapSuccess { details -> RoamingPlanMapper.buildRoamingState(details) }
                    .flowOn(Dispatchers.IO)
                    .collect { response ->
                        when (response) {
                            is Resource.Failure -> mutableUiState.update {
                                it.copy(isLoading = false, isError = true)
                            }

                            // Loading also raises isRefreshing and clears a previous error.
                            Resource.Loading -> mutableUiState.update {
                                it.copy(isLoading = true, isError = false, isRefreshing = true)
                            }

                            // The mapped state replaces the current one; only the plan state is taken over
                            is Resource.Success -> mutableUiState.update {
                                response.data.copy(
                                    planState = PlanDetailsStore.uiState.value.planState
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun updateEligibility(
        activeSimDetails: Product?,
        getPlanUiState: PlanDetailsUiState
    ): Boolean {
        var isEligible = false

        // While plan details are loading, the state is left untouched, so isRefreshing stays as it
        // was.
        if (getPlanUiState.isLoading) return false

        // A null product returns false without changing the state.
        if (activeSimDetails != null) {
            // The order of these checks decides which reason is shown. A non-broadband line whose
            // plan is still fetching is reported first, and a broadband line falls through to the
            // segment checks.
            if (getPlanUiState.planState.isFetching && !getPlanUiState.isBroadBand) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibilityReason = EligibilityReason.NOT_ELIGIBLE_FAILED_PLAN,
                    status = PurchaseStatus.NOT_ELIGIBLE,
                    isRefreshing = false,
                )
                // This is the only place the last plan fetch is cancelled.
                roamingJob?.cancel()
            } else if (activeSimDetails.customerSegment == CustomerSegment.TOURISTS) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibilityReason = EligibilityReason.NOT_ELIGIBLE_TOURIST,
                    status = PurchaseStatus.NOT_ELIGIBLE,
                    isRefreshing = false,
                )
            } else if (activeSimDetails.customerSegment == CustomerSegment.BROADBAND) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibilityReason = EligibilityReason.NOT_ELIGIBLE_MB,
                    status = PurchaseStatus.NOT_ELIGIBLE,
                    isRefreshing = false,
                )
            } else if (FeatureFlags.isRestricted(activeSimDetails, ServiceRequestType.ROAMING)) {
                mutableUiState.value = mutableUiState.value.copy(
                    eligibilityReason = EligibilityReason.RESTRICTED,
                    status = PurchaseStatus.NOT_ELIGIBLE,
                    isRefreshing = false,
                )
            } else {
                // isRefreshing is left as is here. The plan fetch that follows sets it.
                mutableUiState.value = mutableUiState.value.copy(
                    eligibilityReason = EligibilityReason.ELIGIBLE,
                    status = PurchaseStatus.NOT_PURCHASED,
                )
                isEligible = true
            }
        }

        return isEligible
    }

    private suspend fun fetchWelteZaState() {
        buildWelteZaUseCase.build().collect { state ->
            when (state) {
                is Resource.Failure -> {
                    // On failure, only the loading flag and error are changed and the rest of the
                    // one-country state is kept. A success replaces the whole state.
                    WelteZaStore.setUiState(
                        WelteZaStore.uiState.copy(
                            isLoading = false,
                            error = state.error
                        )
                    )
                }

                Resource.Loading -> {
                    WelteZaStore.setLoading(true)
                }

                is Resource.Success -> {
                    WelteZaStore.setUiState(state.data)
                }
            }
        }
    }

    /**
     * Schedule, activate and one-country intents suspend the caller until their flow completes.
     * FetchRoamingPlans and the card click launch their own coroutines and return at once.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is RoamingIntent.FetchRoamingPlans -> fetchRoamingPlans(intent.simDetails)
            is RoamingIntent.ScheduleActivation -> scheduleRoamingPassActivation(
                intent.productId,
                intent.planId,
                intent.selectedDate.calendar.time
            )

            is RoamingIntent.ActivatePass ->
                activateRoamingPass(intent.productId, intent.planId)

            is RoamingIntent.ClearError ->
                mutableUiState.update { it.copy(error = null) }

            is RoamingIntent.OneCountryCardClicked ->
                onWelteZaCardClicked()

            is RoamingIntent.FetchOneCountryState ->
                fetchWelteZaState()
        }
    }

    private fun onWelteZaCardClicked(): Job =
        viewModelScope.launch {
            dataStoreManager.observeBiometricEnabled()
            WelteZaStore.setUiState(
                WelteZaStore.uiState.copy(isHighlighted = false)
            )
        }

    private suspend fun scheduleRoamingPassActivation(productId: Int?, planId: Int?, date: Date) {
        // Milliseconds are truncated to whole seconds, so 90_500 ms is sent as "90".
        scheduleRoamingPassActivationUseCase.getPlans(
            productId, planId, (date.time / 1000).toString()
        ).collect { resource ->
            when (resource) {
                is Resource.Failure -> mutableUiState.update {
                    it.copy(isBlocking = false, error = resource.error)
                }

                Resource.Loading -> mutableUiState.update {
                    it.copy(isBlocking = true)
                }

                is Resource.Success -> {
                    mutableUiState.update { it.copy(isBlocking = false) }
                    // The blocking flag is cleared first, and the state change follows 450 ms
                    // later.
                    delay(450L)
                    // The schedule result is applied locally, while a successful activation
                    // refetches all plans instead.
                    updateActivationDate(productId, date)
                }
            }
        }
    }

    private suspend fun activateRoamingPass(productId: Int?, planId: Int?) {
        activateRoamingPassUseCase.getPlans(productId, planId).collect { resource ->
            when (resource) {
                is Resource.Failure -> mutableUiState.update {
                    it.copy(isBlocking = false, error = resource.error)
                }

                Resource.Loading -> mutableUiState.update {
                    it.copy(isBlocking = true)
                }

                is Resource.Success -> {
                    mutableUiState.update { it.copy(isBlocking = false) }
                    delay(450L)
                    fetchRoamingPlans(SimNumberStore.simDetails)
                }
            }
        }
    }

    private fun updateActivationDate(productId: Int?, date: Date) {
        // A null productId leaves the plans unchanged.
        if (productId == null) return

        // Entries are matched on plan.id against productId, not planId, in both items and
        // extraItems. Every matching entry gets the same formatted date.
        mutableUiState.update { currentState ->
            currentState.copy(
                plans = currentState.plans.map { category ->
                    category.copy(
                        items = category.items.map { plan ->
                            if (plan.id == productId) {
                                plan.copy(activationDate = FormatUtils.formatDateLong(date))
                            } else {
                                plan
                            }
                        },
                        extraItems = category.extraItems.map { plan ->
                            if (plan.id == productId) {
                                plan.copy(activationDate = FormatUtils.formatDateLong(date))
                            } else {
                                plan
                            }
                        }
                    )
                }
            )
        }
    }

    fun getUiState() = uiState
}
