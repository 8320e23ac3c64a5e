/*
 * Loads lists of countries from several use cases and publishes them to the UI as one
 * CountriesListState through a StateFlow. Each public fetch function launches a coroutine in
 * viewModelScope that collects a use-case flow. The three single-source fetches pass each emission
 * to a private FlowCollector, which turns Result2 loading, error and success into state updates.
 * The roaming-pass and out-zone fetches instead combine a roaming-plans flow with the
 * all-countries flow and filter the countries by region. Every path writes into the same
 * countryListState, and no fetch cancels an earlier one, so the collection that emits last decides
 * what is shown.
 */
package com.dalnevan.uae.ui.country_rates

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.usecases.plans.GetRoamingPlansUseCase
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.PlanType
import obterex.CountriesListUiState as CountriesListState
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.countries.GetAllCountriesUseCase as AllCountriesListUseCase
import app.domain.countries.GetCountryRoamingRateListUseCase as CountryRoamingRateListUseCase
import app.domain.countries.GetInternationalPackCountriesUseCase as InternationalPackCountriesUseCase
import roaming.RegionType
import resource.Resource
import ui.viewmodel.ComposeBaseViewModel

/**
 * Every dependency is a use case that returns a flow; nothing is loaded until one of the fetch
 * functions is called.
 */
class CountriesListViewModel(
    private val getCountryRoamingRateListUseCase: CountryRoamingRateListUseCase,
    private val getInternationalPackCountries: InternationalPackCountriesUseCase,
    private val getAllCountriesList: AllCountriesListUseCase,
    private val buildAvailableRoamingPlanUseCase: GetRoamingPlansUseCase
) : ComposeBaseViewModel() {

    // ========== PUBLIC FUNS START ==========

    fun fetchRoamingCountryListRate(regionId: Int?, countryListType: CountryListType) {
        // The coroutine is tied to the ViewModel, so collection continues across emissions until
        // the flow completes or the ViewModel is cleared.
        viewModelScope.launch {
            // regionId may be null; it goes to the use case unchanged and, on success, is stored
            // in state as it was passed.
            getCountryRoamingRateListUseCase.getRoamingRateList(regionId).collect(
                RoamingCountriesCollector(
                    regionId = regionId,
                    countryListType = countryListType
                )
            )
        }
    }

    /**
     * On success only countryListType and countriesList change; regionId keeps whatever an earlier
     * fetch set.
     */
    fun fetchInternationalPackCountryListRate(countryListType: CountryListType) {
        viewModelScope.launch {
            getInternationalPackCountries.getInternationalPackCountries().collect(InternationalPackCountriesCollector(countryListType))
        }
    }

    /**
     * Has the same effect on state as the international pack fetch, but uses the full country
     * list.
     */
    fun fetchAllCountries(countryListType: CountryListType) {
        viewModelScope.launch {
            getAllCountriesList.getAllCountries().collect(AllCountriesCollector(countryListType = countryListType))
        }
    }

    fun fetchRoamingPassCountries(countryListType: CountryListType) {
        viewModelScope.launch {
            // Joins the four plan type values with commas as a single argument for the plans use
            // case; for example, values a, b, c and d become "a,b,c,d".
            val roamingIds =
                TextUtils.join(
                    ",",
                    arrayOf(
                        PlanType.DATA_ROAMING.value,
                        PlanType.VOICE_OUT_ROAMING.value,
                        PlanType.ROAMING_PASS_DATA.value,
                        PlanType.ROAMING_PASS_VOICE.value
                    )
                )

            // combine emits nothing until both flows have emitted once. After that, it reruns the
            // block with the latest value of each flow whenever either one emits. The final
            // collect() only drives the flow, because all the work happens inside the block.
            buildAvailableRoamingPlanUseCase.invoke(roamingIds).combine(getAllCountriesList.getAllCountries()) { rr, ac ->
                when {
                    // The list is built only when both results have succeeded; a success on one
                    // side while the other side is still loading falls through to the next branch.
                    ac is Result2.Success && rr is Resource.Success -> {

                        // Country codes from the GCC_PP and PREFERRED_PARTNERS regions are merged
                        // into a set, so a code that appears in both regions counts once.
                        val preferredPartnersCode =
                            rr.data.regions.filter {
                                it.id == RegionType.GCC_PP.code || it.id == RegionType.PREFERRED_PARTNERS.code
                            }.flatMap { it.countries }.toSet()

                        // Filtering the full list keeps its order and drops codes that have no
                        // matching country. For example, if the regions give {AAA, BBB, CCC} and
                        // the full list is [CCC, DDD, AAA], the result is [CCC, AAA].
                        val preferredPartners = ac.data.filter {
                            preferredPartnersCode.contains(it.codeISO3)
                        }

                        // regionId is recorded as PREFERRED_PARTNERS even though the list also
                        // holds the GCC_PP countries.
                        countryListState.update {
                            it.copy(
                                regionId = RegionType.PREFERRED_PARTNERS.code,
                                countryListType = countryListType,
                                countriesList = preferredPartners,
                                loading = false
                            )
                        }
                    }

                    // If either side is loading, loading is set to true and the previously shown
                    // list stays in place.
                    ac is Result2.ResultLoading || rr is Resource.Loading -> {
                        countryListState.update {
                            countryListState.value.copy(loading = true)
                        }
                    }

                    else -> {
                        // This branch is reached when neither side is loading and the two are not
                        // both successes. A plans Failure or a countries Error ends loading; any
                        // other combination keeps loading true.
                        countryListState.update {
                            if (rr is Resource.Failure) it.copy(loading = false)
                            else if (ac is Result2.Error) it.copy(loading = false)
                            else it.copy(loading = true)
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Follows the same flow as fetchRoamingPassCountries, but keeps only the countries of the
     * OUT_ZONE region.
     */
    fun fetchOutZoneCountries(countryListType: CountryListType) {
        viewModelScope.launch {
            val roamingIds =
                TextUtils.join(
                    ",",
                    arrayOf(
                        PlanType.DATA_ROAMING.value,
                        PlanType.VOICE_OUT_ROAMING.value,
                        PlanType.ROAMING_PASS_DATA.value,
                        PlanType.ROAMING_PASS_VOICE.value
                    )
                )

            // Here the use case is called with invoke operator syntax; the combine behaviour and
            // branch order match the roaming-pass fetch.
            buildAvailableRoamingPlanUseCase(roamingIds).combine(getAllCountriesList.getAllCountries()) { rr, ac ->
                when {
                    ac is Result2.Success && rr is Resource.Success -> {
                        // Collects codes from every region whose id is OUT_ZONE; the set removes
                        // duplicates.
                        val outZoneCodes =
                            rr.data.regions.filter {
                                it.id == RegionType.OUT_ZONE.code
                            }.flatMap { it.countries }.toSet()

                        // The full list's order is kept, and codes with no matching codeISO3 are
                        // dropped.
                        val outZoneCountries = ac.data.filter {
                            outZoneCodes.contains(it.codeISO3)
                        }

                        countryListState.update {
                            it.copy(
                                regionId = RegionType.OUT_ZONE.code,
                                countryListType = countryListType,
                                countriesList = outZoneCountries,
                                loading = false
                            )
                        }
                    }

                    ac is Result2.ResultLoading || rr is Resource.Loading -> {
                        countryListState.update {
                            countryListState.value.copy(loading = true)
                        }
                    }

                    else -> {
                        countryListState.update {
                            if (rr is Resource.Failure) it.copy(loading = false)
                            else if (ac is Result2.Error) it.copy(loading = false)
                            else it.copy(loading = true)
                        }
                    }
                }
            }.collect()
        }
    }

    // ========== PUBLIC FUNS END ==========

    // ========== OTHER CLASSES START ==========

    private inner class RoamingCountriesCollector(
        private val regionId: Int?,
        private val countryListType: CountryListType
    ) : FlowCollector<Result2<List<Country>>> {

        /**
         * Each value the collected flow emits arrives here, in order, on the collecting coroutine.
         */
        override suspend fun emit(value: Result2<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Result2<List<Country>>) {
            when (value) {
                is Result2.Error -> {
                    // An error only ends loading; the list and region shown before stay as they
                    // were.
                    countryListState.update {
                        it.copy(
                            loading = false
                        )
                    }
                }

                // ResultLoading is matched as a single object, not with an is type check.
                Result2.ResultLoading -> {
                    countryListState.update {
                        it.copy(
                            loading = true
                        )
                    }
                }

                is Result2.Success -> {
                    // Success replaces the region, list type and countries together in one update,
                    // so observers never see a partial change.
                    countryListState.update {
                        it.copy(
                            regionId = regionId,
                            countryListType = countryListType,
                            countriesList = value.data,
                            loading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Differs from RoamingCountriesCollector only in that it leaves regionId untouched.
     */
    private inner class InternationalPackCountriesCollector(
        private val countryListType: CountryListType
    ) : FlowCollector<Result2<List<Country>>> {

        override suspend fun emit(value: Result2<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Result2<List<Country>>) {
            when (value) {
                is Result2.Error -> {
                    countryListState.update {
                        it.copy(
                            loading = false
                        )
                    }
                }

                Result2.ResultLoading -> {
                    countryListState.update {
                        it.copy(
                            loading = true
                        )
                    }
                }

                is Result2.Success -> {
                    countryListState.update {
                        it.copy(
                            countryListType = countryListType,
                            countriesList = value.data,
                            loading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles results the same way as InternationalPackCountriesCollector, but for the full
     * country list.
     */
    private inner class AllCountriesCollector(
        private val countryListType: CountryListType
    ) : FlowCollector<Result2<List<Country>>> {

        override suspend fun emit(value: Result2<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Result2<List<Country>>) {
            when (value) {
                is Result2.Error -> {
                    countryListState.update {
                        it.copy(
                            loading = false
                        )
                    }
                }

                Result2.ResultLoading -> {
                    countryListState.update {
                        it.copy(
                            loading = true
                        )
                    }
                }

                is Result2.Success -> {
                    countryListState.update {
                        it.copy(
                            countryListType = countryListType,
                            countriesList = value.data,
                            loading = false
                        )
                    }
                }
            }
        }
    }
    // ========== OTHER CLASSES END ==========

    // ========== STATE FLOWS START ==========

    private val countryListState = MutableStateFlow(
        CountriesListState(
            loading = true
        )
    )
    /**
     * A read-only view of countryListState, which starts with loading set to true so the UI shows
     * progress before any fetch emits. Only this ViewModel's update calls change the state.
     */
    val countryListFlow: StateFlow<CountriesListState> = countryListState.asStateFlow()
    // ========== STATE FLOWS END ==========

}
