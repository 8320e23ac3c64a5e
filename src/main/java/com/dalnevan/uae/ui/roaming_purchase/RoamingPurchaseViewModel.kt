/*
 * Drives the roaming purchase screen. It loads the user's current roaming passes, the roaming
 * plans on offer with their countries, and the payment method. It exposes them through one screen
 * state flow and three pager state flows. Init starts two separate collectors of
 * SimNumberStore.simDetailsFlow, so each new SIM details value reloads both the current passes and
 * the payment method. Available plans are fetched only when handleIntent receives a plan type;
 * that result is split across the three pager flows and then copied into the screen state.
 * Scheduling a pass activation reports errors on the screen state and, on success, restarts the
 * current-pass refresh.
 */
package com.dalnevan.uae.ui.roaming_purchase

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.usecases.plans.FetchPlansUseCase
import com.dalnevan.uae.domain.usecases.plans.GetCurrentPlansUseCase
import com.dalnevan.uae.domain.usecases.plans.GetCurrentRoamingPlanUseCase
import com.dalnevan.uae.domain.usecases.plans.GetRoamingPlansUseCase
import com.dalnevan.uae.model.AvailableRegion
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RegionFilter
import com.dalnevan.uae.util.Logger2
import app.domain.countries.GetAllCountriesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.PlanMapper
import app.payment.OfferCategory
import app.invoice.GetPaymentMethodUseCase
import roaming.RegionType as AvailableRegionType
import resource.Resource
import app.uistate.PlanDetailsStore
import app.uistate.SimNumberStore
import roaming2.RoamingPurchaseUiState
import roaming2.RoamingPagerUiState
import app.result.Result2
import app.extensions.toVirginError
import com.dalnevan.uae.model.enums.RegionGroup
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import java.util.Date

class RoamingPurchaseViewModel(
    private val buildCurrentPlanUseCase: GetCurrentPlansUseCase,
    private val buildRoamingPlanUseCase: GetCurrentRoamingPlanUseCase,
    private val buildAvailableRoamingPlanUseCase: GetRoamingPlansUseCase,
    private val getAllCountriesList: GetAllCountriesUseCase,
    private val scheduleRoamingPassActivationUseCase: FetchPlansUseCase,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase
) : ComposeBaseViewModel() {

    /**
     * Starts in loading so the screen shows progress until the available-plans result or an error
     * arrives; only fetchAvailableRoamingPlan sets loading back to false.
     */
    private val _uiStateFlow = MutableStateFlow(RoamingPurchaseUiState(loading = true))
    val uiStateFlow: StateFlow<RoamingPurchaseUiState> = _uiStateFlow.asStateFlow()

    /**
     * Receives the roaming pass plans with preferred-partner countries, the chosen pass activation
     * day, and the user's current voice and data passes; it is copied into passUiState.
     */
    private val _dataPlansStateFlow = MutableStateFlow(RoamingPagerUiState())
    val dataPlansStateFlow: StateFlow<RoamingPagerUiState> = _dataPlansStateFlow.asStateFlow()

    /**
     * Receives data or voice roaming plans for regions in Region7And9Filter, with
     * preferred-partner countries; it is copied into packUiState.
     */
    private val _voicePlansStateFlow = MutableStateFlow(RoamingPagerUiState())
    val voicePlansStateFlow: StateFlow<RoamingPagerUiState> = _voicePlansStateFlow.asStateFlow()

    /**
     * Receives data or voice roaming plans for regions in Region8Filter, with out-zone countries;
     * it is copied into outZoneUiState.
     */
    private val _passPlansStateFlow = MutableStateFlow(RoamingPagerUiState())
    val passPlansStateFlow: StateFlow<RoamingPagerUiState> = _passPlansStateFlow.asStateFlow()

    /**
     * Holds the SIM details collection started by refreshRoamingData, so a later call can cancel
     * it before starting a new one.
     */
    private var refreshJob: Job? = null

    /**
     * Holds the collection for the last chosen plan type; it is cancelled on each new choice so
     * results for an older type cannot overwrite those for the newer one.
     */
    private var availablePlansJob: Job? = null


    /**
     * The two collectors run in separate coroutines, so payment method loading does not wait for
     * plan loading.
     */
    init {
        refreshRoamingData()
        observeNumberChanges()
    }

    override suspend fun handleIntent(viewIntent: ViewIntent) {
        super.handleIntent(viewIntent)
        when (viewIntent) {
            is RoamingPurchaseEvent.OnRoamingPlanSelected -> {
                // Each region group writes its selection to a different pager flow: outer to the
                // data flow, default to the pass flow, metro to the voice flow.
                when (viewIntent.selectedTab) {
                    RegionGroup.OuterRegionGroup ->
                        _dataPlansStateFlow.update { it.copy(selectedPlan = viewIntent.plan) }

                    RegionGroup.DefaultRegionGroup ->
                        _passPlansStateFlow.update { it.copy(selectedPlan = viewIntent.plan) }

                    RegionGroup.MetroRegionGroup ->
                        _voicePlansStateFlow.update { it.copy(selectedPlan = viewIntent.plan) }
                }
            }

            is RoamingPurchaseEvent.OnRoamingPlanTypeSelected -> {
                fetchAvailableRoamingPlan(viewIntent.roamingPlanType)
            }

            is RoamingPurchaseEvent.OnPassActivateDateSelected -> {
                // A selected date without a calendar stores null, which clears any day chosen
                // earlier.
                _dataPlansStateFlow.update { it.copy(passActivateDay = viewIntent.selectedDate.calendar?.time) }
            }

            is RoamingPurchaseEvent.OnScheduleRoamingPassActivation -> {
                scheduleRoamingPassActivation(
                    viewIntent.serviceId,
                    viewIntent.subscriptionId,
                    viewIntent.activationDate
                )
            }

            is RoamingPurchaseEvent.OnRetry -> {
                // Retry reloads only the payment method, using the first SIM details held in the
                // flow's replay cache.
                viewModelScope.launch {
                    val details = SimNumberStore.simDetailsFlow.replayCache[0]
                    fetchPaymentMethod(details)
                }
            }

            is RoamingPurchaseEvent.OnBackPressed -> {
                // Backing out only dismisses the shown error; nothing is reloaded.
                _uiStateFlow.update { it.copy(error = null) }
            }
        }
    }

    // ---------- network + state updates ----------

    private fun scheduleRoamingPassActivation(
        serviceId: Int,
        mobileNumberId: Int,
        activationDateTime: Date
    ) {
        viewModelScope.launch {
            // Clears any earlier error so that only this request's outcome is shown.
            _uiStateFlow.update { it.copy(error = null) }
            // The activation time is sent as whole seconds since the epoch, in a string. For
            // example, a Date whose time is 1700000000750 ms is sent as "1700000000", dropping the
            // milliseconds.
            scheduleRoamingPassActivationUseCase
                .fetchPlans(
                    serviceId,
                    mobileNumberId,
                    "${(activationDateTime.time / 1000)}"
                )
                .collect { resource ->
                    when (resource) {
                        is Resource.Failure -> {
                            _uiStateFlow.update { it.copy(error = resource.error?.toVirginError()) }
                        }
                        // Loading leaves the screen state unchanged, so no progress flag is raised
                        // while scheduling.
                        Resource.Loading -> {}
                        is Resource.Success -> {
                            _uiStateFlow.update { it.copy(error = null) }
                            // Restarting the refresh reloads the current passes, so the newly
                            // scheduled pass can appear.
                            refreshRoamingData()
                        }
                    }
                }
        }
    }

    private fun fetchAvailableRoamingPlan(roamingPlanType: BalanceType) {
        // The request asks for all four roaming plan types joined by commas, whatever
        // roamingPlanType is; the chosen type only affects the local filtering below.
        val roamingPlanTypes = TextUtils.join(
            /* delimiter = */ ",",
            /* tokens = */ arrayOf(
                PlanType.DATA_ROAMING.value,
                PlanType.VOICE_OUT_ROAMING.value,
                PlanType.ROAMING_PASS_DATA.value,
                PlanType.ROAMING_PASS_VOICE.value
            )
        )

        availablePlansJob?.cancel()
        availablePlansJob = viewModelScope.launch{
            // combine waits until both flows have emitted once. After that it emits the latest
            // pair whenever either side emits, so one side can be new while the other repeats its
            // last value.
            combine(
                buildAvailableRoamingPlanUseCase.invoke(roamingPlanTypes),
                getAllCountriesList.getAllCountries()
            ) { rps, countries -> rps to countries }
                .onEach { (plansRes, countriesRes) ->
                    if (plansRes is Resource.Success && countriesRes is Result2.Success) {
                        val plans = plansRes.data.plans
                        val regions = plansRes.data.regions

                        // The data flow gets the pass plans of the chosen kind under a single key,
                        // plus the countries from the preferred partner and GCC regions.
                        _dataPlansStateFlow.update {
                            it.copy(
                                plans = groupRoamingPassPlans(plans, roamingPlanType),
                                countries = getPreferredPartnerCountries(
                                    countriesRes.data,
                                    regions
                                )
                            )
                        }

                        _voicePlansStateFlow.update {
                            it.copy(
                                plans =
                                    groupDataPlansByValidity(plans, RegionFilter.Region7And9Filter, roamingPlanType),
                                countries = getPreferredPartnerCountries(
                                    countriesRes.data,
                                    regions
                                )
                            )
                        }

                        _passPlansStateFlow.update {
                            it.copy(
                                plans = groupDataPlansByValidity(
                                    plans,
                                    RegionFilter.Region8Filter,
                                    roamingPlanType
                                ),
                                countries = getOutZoneCountries(
                                    countriesRes.data,
                                    regions
                                )
                            )
                        }

                        // Pager values are read after the three updates above, so the screen state
                        // carries the new lists. Later pager changes, such as a plan selection,
                        // are not copied here.
                        _uiStateFlow.update {
                            _uiStateFlow.value.copy(
                                loading = false,
                                availableRoamingPlans = plans,
                                passUiState = _dataPlansStateFlow.value,
                                packUiState = _voicePlansStateFlow.value,
                                outZoneUiState = _passPlansStateFlow.value,
                                eligibleRoamingPassValue = groupRoamingPassPlans(plans, roamingPlanType)
                                    .values.firstOrNull()?.firstOrNull()?.value ?: 0.0f,
                                error = null
                            )
                        }
                    } else if (countriesRes !is Result2.ResultLoading && plansRes !is Resource.Loading) {
                        if (plansRes is Resource.Failure) {
                            _uiStateFlow.update { it.copy(loading = false, error = plansRes.error?.toVirginError()) }
                        } else if (countriesRes is Result2.Error) {
                            _uiStateFlow.update { it.copy(loading = false, error = countriesRes.virginError) }
                        }
                    } else {
                        // While either side is still loading, the screen shows progress and no
                        // error.
                        _uiStateFlow.update { _uiStateFlow.value.copy(loading = true, error = null) }
                    }
                }.collect {  }
        }
    }

    private fun fetchRoamingPlan(simDetails: SIMDetails?) {
        viewModelScope.launch {
            // Failure and loading are ignored, so the current passes keep whatever values they
            // held before.
            buildRoamingPlanUseCase.invoke(simDetails).collect {

                when(it){
                    is Resource.Failure -> {
                    }
                    Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // Only the first plan of each pass type in the response is used.
                        val voicePass =
                            it.data.getCurrentPlans()
                                .firstOrNull { plan -> plan.type == PlanType.ROAMING_PASS_VOICE }

                        val dataPass =
                            it.data.getCurrentPlans()
                                .firstOrNull { plan -> plan.type == PlanType.ROAMING_PASS_DATA }

                        // Both passes are stored on the data tab state. A pass missing from the
                        // response clears one set earlier.
                        if (voicePass != null) {
                            // The renewal date is read from PlanDetailsStore at the moment of
                            // mapping, so a later change there shows only after the next response.
                            _dataPlansStateFlow.update { current ->
                                current.copy(
                                    currentVoicePlan = PlanMapper.map(
                                        voicePass,
                                        PlanDetailsStore.uiStateFlow.value.nextRenewalInfo.nextRenewalDate
                                    )
                                )
                            }
                        } else {
                            _dataPlansStateFlow.update { current ->
                                current.copy(currentVoicePlan = RoamingPagerUiState().currentVoicePlan)
                            }
                        }

                        if (dataPass != null) {
                            _dataPlansStateFlow.update { current ->
                                current.copy(
                                    currentDataPlan = PlanMapper.map(
                                        dataPass,
                                        PlanDetailsStore.uiStateFlow.value.nextRenewalInfo.nextRenewalDate
                                    )
                                )
                            }
                        } else {
                            _dataPlansStateFlow.update { current ->
                                current.copy(currentDataPlan = RoamingPagerUiState().currentDataPlan)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchCurrentPlan(simDetails: SIMDetails?) {
        // Null details skip the request entirely.
        if (simDetails == null) return
        val details = simDetails.findMatchingNumberDetails()
        // If no number matches, nothing is requested.
        val mobileNumber = details?.mobileNumber?.number
        viewModelScope.launch {
            if (mobileNumber != null) {
                buildCurrentPlanUseCase.invoke(mobileNumber)
                    .onEach {
                        when(it){
                            is Resource.Failure -> {}
                            Resource.Loading -> {}
                            is Resource.Success -> {
                                // A successful result is only logged; this fetch does not change
                                // the screen state.
                                Logger2.log("RoamingPurchaseViewModel", "fetchCurrentPlan: ${it.data}")
                            }
                        }
                    }.collect {  }
            }
        }
    }

    private fun observeNumberChanges() {
        viewModelScope.launch {
            SimNumberStore.simDetailsFlow
                .collect { details ->
                    // Waits for the launched work before taking the next SIM details
                    coroutineScope {
                        launch {
                            fetchPaymentMethod(details)
                        }
                    }
                }
        }
    }

    private suspend fun fetchPaymentMethod(details: SIMDetails?) {
            // Null details leave paymentMethodUiState untouched.
            if (details == null) return
            // Requests payment options for the account and number in the SIM details, under the
            // ALL offer category.
            val response = getPaymentMethodUseCase(
                details.accountNumber,
                details.mobileNumber2.number,
                OfferCategory.ALL.value.toString()
            )
            response.collect {
                when(it){
                    is Result2.Error -> {
                        // An error keeps the other payment fields but marks the state as failed
                        // and no longer loading.
                        _uiStateFlow.update { current ->
                            current.copy(
                                paymentMethodUiState = current.paymentMethodUiState.copy(
                                    loading = false,
                                    failed = true,
                                    virginError = it.virginError
                                )
                            )
                        }
                    }
                    Result2.ResultLoading -> {
                        // Loading keeps the earlier payment data while flagging that a fetch is in
                        // progress.
                        _uiStateFlow.update { current ->
                            current.copy(
                                paymentMethodUiState = current.paymentMethodUiState.copy(
                                    loading = true,
                                    isFetching = true
                                )
                            )
                        }
                    }
                    is Result2.Success -> {
                        // Success replaces the whole payment state with the returned one, dropping
                        // the loading and failed flags set earlier.
                        _uiStateFlow.update { current ->
                            current.copy(paymentMethodUiState = it.data)
                        }
                    }
                }
            }
       }

    /**
     * Runs from init and again after each successful pass scheduling. Each call replaces the
     * previous collection of the SIM details flow.
     */
    private fun refreshRoamingData() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            SimNumberStore.simDetailsFlow
                .collect { details ->
                    // Waits for both fetches before taking the next SIM details
                    coroutineScope {
                        launch {
                            fetchCurrentPlan(details)
                        }
                        launch {
                            fetchRoamingPlan(details)
                        }
                    }
                }
        }
    }

    // ---------- filters / grouping ----------

    private fun groupDataPlansByValidity(
        plans: List<PlanDetails>,
        regionFilter: RegionFilter,
        planType: BalanceType
    ): Map<String, List<PlanDetails>> {
        // DATA keeps DATA_ROAMING plans and any other type keeps VOICE_OUT_ROAMING plans. A plan
        // passes if at least one of its regions is in the filter.
        return plans.filter {
            if (planType == BalanceType.DATA) {
                it.type== PlanType.DATA_ROAMING &&
                        it.regions.any { r -> regionFilter.regionIds.contains(r.id) }
            } else {
                it.type == PlanType.VOICE_OUT_ROAMING &&
                        it.regions.any { r -> regionFilter.regionIds.contains(r.id) }
            }
        }
            .distinctBy { plan -> plan.value }
            .groupBy { plan -> plan.validity }
    }

    private fun groupRoamingPassPlans(
        plans: List<PlanDetails>,
        planType: BalanceType
    ): Map<String, List<PlanDetails>> {
        // All matching pass plans go under one "roaming_pass" key; with no matches the map is
        // empty rather than holding an empty list.
        return plans.filter {
            if (planType == BalanceType.DATA)
                it.type == PlanType.ROAMING_PASS_DATA
            else
                it.type == PlanType.ROAMING_PASS_VOICE
        }.groupBy {
            "roaming_pass"
        }
    }

    private fun getPreferredPartnerCountries(
        countries: List<Country>,
        regions: List<AvailableRegion>
    ): List<Country> {
        // Country codes from both the preferred partner and GCC regions are merged. A code listed
        // in both still yields the country once, since the filter runs over the countries list.
        val filteredRegions = regions.filter {
            it.id == AvailableRegionType.PREFERRED_PARTNERS.code ||
                    it.id == AvailableRegionType.GCC_PP.code
        }

        val list = mutableListOf<String>()
        filteredRegions.forEach {
            list.addAll(it.countries)
        }

        // Matching is by codeISO3, and the result keeps the order of the countries list.
        return countries.filter { country -> list.contains(country.codeISO3) }
    }

    private fun getOutZoneCountries(
        countries: List<Country>,
        regions: List<AvailableRegion>
    ): List<Country> {
        // Only the first out-zone region is used; if there is none, no country matches and the
        // list is empty.
        val filteredRegion = regions.find { it.id == AvailableRegionType.OUT_ZONE.code }
        val filteredCountries = filteredRegion?.countries ?: emptyList()
        return countries.filter {
            filteredCountries.contains(it.codeISO3)
        }
    }
}
