package com.dalnevan.uae.ui.country_rates

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.usecases.plans.GetRoamingPlansUseCase
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.PlanType
import state.CountriesListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import countries.AllCountriesListUseCase
import countries.CountryRoamingRateListUseCase
import countries.InternationalPackCountriesUseCase
import region.RegionType
import resource.Resource
import ui.viewmodel.ComposeBaseViewModel

/**
 * Holds one CountriesListState for every fetch below. Each fetch launches its own coroutine and
 * writes the same state, so when several run at once, whichever updates last decides the list,
 * region and type shown.
 */
class CountriesListViewModel(
    private val getCountryRoamingRateListUseCase: CountryRoamingRateListUseCase,
    private val getInternationalPackCountries: InternationalPackCountriesUseCase,
    private val getAllCountriesList: AllCountriesListUseCase,
    private val buildAvailableRoamingPlanUseCase: GetRoamingPlansUseCase
) : ComposeBaseViewModel() {

    // ========== PUBLIC FUNS START ==========

    fun fetchRoamingCountryListRate(regionId: Int?, countryListType: CountryListType) {
        viewModelScope.launch {
            // Each call starts a new collection. Earlier collections keep running until
            // viewModelScope is cancelled.
            getCountryRoamingRateListUseCase.invoke(regionId = regionId).collect(
                RoamingCountriesCollector(
                    regionId = regionId,
                    countryListType = countryListType
                )
            )
        }
    }

    fun fetchInternationalPackCountryListRate(countryListType: CountryListType) {
        viewModelScope.launch {
            getInternationalPackCountries.invoke().collect(InternationalPackCountriesCollector(countryListType))
        }
    }

    fun fetchAllCountries(countryListType: CountryListType) {
        viewModelScope.launch {
            getAllCountriesList.invoke().collect(AllCountriesCollector(countryListType = countryListType))
        }
    }

    fun fetchRoamingPassCountries(countryListType: CountryListType) {
        viewModelScope.launch {
            // The four plan-type values are joined into a single comma-separated string with no
            // spaces, such as "a,b,c,d" for values a, b, c and d.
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

            // combine waits until both flows have emitted once. After that it reruns the lambda
            // with the latest value of each whenever either emits. The lambda's result is dropped
            // and collect() only drives the flow, so state changes come only from the
            // countryListState.update calls.
            buildAvailableRoamingPlanUseCase.invoke(roamingIds).combine(getAllCountriesList.invoke()) { rr, ac ->
                when {
                    // The list is built only when both sources report Loading. These Loading
                    // values carry data, which is read here.
                    ac is Resource.Loading && rr is Resource.Loading -> {

                        // Merges the country codes of the GCC_PP and PREFERRED_PARTNERS regions
                        // into a set. A code listed in both regions appears once, and membership
                        // tests stay constant-time.
                        val preferredPartnersCode =
                            rr.data.regions.filter {
                                it.id == RegionType.GCC_PP.value || it.id == RegionType.PREFERRED_PARTNERS.value
                            }.flatMap { it.countries }.toSet()

                        // The output keeps the order of the all-countries list and matches on
                        // codeISO3. A code with no entry in that list is dropped.
                        val preferredPartners = ac.data.filter {
                            preferredPartnersCode.contains(it.codeISO3)
                        }

                        // regionId is always stored as PREFERRED_PARTNERS, including for countries
                        // that came only from the GCC_PP region.
                        countryListState.update {
                            it.copy(
                                regionId = RegionType.PREFERRED_PARTNERS.value,
                                countryListType = countryListType,
                                countries = preferredPartners,
                                isLoading = false
                            )
                        }
                    }

                    // A Failure from either source takes precedence over a Success from the other,
                    // because this branch is checked before else.
                    ac is Resource.Failure || rr is Resource.Failure -> {
                        countryListState.update {
                            countryListState.value.copy(isLoading = true)
                        }
                    }

                    else -> {
                        if (rr is Resource.Success) countryListState.value.copy(isLoading = false)
                        else if (ac is Resource.Success) countryListState.value.copy(isLoading = false)
                        else countryListState.value.copy(isLoading = true)
                    }
                }
            }.collect()
        }
    }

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

            // Works the same way as fetchRoamingPassCountries, but keeps only the OUT_ZONE region.
            buildAvailableRoamingPlanUseCase(roamingIds).combine(getAllCountriesList.invoke()) { rr, ac ->
                when {
                    ac is Resource.Loading && rr is Resource.Loading -> {
                        val outZoneCodes =
                            rr.data.regions.filter {
                                it.id == RegionType.OUT_ZONE.value
                            }.flatMap { it.countries }.toSet()

                        val outZoneCountries = ac.data.filter {
                            outZoneCodes.contains(it.codeISO3)
                        }

                        countryListState.update {
                            it.copy(
                                regionId = RegionType.OUT_ZONE.value,
                                countryListType = countryListType,
                                countries = outZoneCountries,
                                isLoading = false
                            )
                        }
                    }

                    ac is Resource.Failure || rr is Resource.Failure -> {
                        countryListState.update {
                            countryListState.value.copy(isLoading = true)
                        }
                    }

                    else -> {
                        if (rr is Resource.Success) countryListState.value.copy(isLoading = false)
                        else if (ac is Resource.Success) countryListState.value.copy(isLoading = false)
                        else countryListState.value.copy(isLoading = true)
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
    ) : FlowCollector<Resource<List<Country>>> {

        override suspend fun emit(value: Resource<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Resource<List<Country>>) {
            when (value) {
                is Resource.Success -> {
                    countryListState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                Resource.Failure -> {
                    countryListState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                is Resource.Loading -> {
                    // regionId may be null and is stored as given.
                    countryListState.update {
                        it.copy(
                            regionId = regionId,
                            countryListType = countryListType,
                            countries = value.data,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private inner class InternationalPackCountriesCollector(
        private val countryListType: CountryListType
    ) : FlowCollector<Resource<List<Country>>> {

        override suspend fun emit(value: Resource<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Resource<List<Country>>) {
            when (value) {
                is Resource.Success -> {
                    countryListState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                Resource.Failure -> {
                    countryListState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                is Resource.Loading -> {
                    // regionId is not set here, so the value from any earlier fetch stays in the
                    // state.
                    countryListState.update {
                        it.copy(
                            countryListType = countryListType,
                            countries = value.data,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private inner class AllCountriesCollector(
        private val countryListType: CountryListType
    ) : FlowCollector<Resource<List<Country>>> {

        override suspend fun emit(value: Resource<List<Country>>) {
            handleCountries(value)
        }

        private suspend fun handleCountries(value: Resource<List<Country>>) {
            when (value) {
                is Resource.Success -> {
                    countryListState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                Resource.Failure -> {
                    countryListState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                is Resource.Loading -> {
                    // regionId is not set here, so the value from any earlier fetch stays in the
                    // state.
                    countryListState.update {
                        it.copy(
                            countryListType = countryListType,
                            countries = value.data,
                            isLoading = false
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
            isLoading = true
        )
    )
    /**
     * This is a read-only view. Only this ViewModel writes the state, which starts with isLoading
     * = true until the first emission.
     */
    val countryListFlow: StateFlow<CountriesListState> = countryListState.asStateFlow()
    // ========== STATE FLOWS END ==========

}
