/*
 * Combines a roaming plans result and a country list result into CountriesListViewModel's state.
 * When both succeed, it keeps only countries whose ISO3 code appears in the GCC_PP or
 * PREFERRED_PARTNERS regions, and stores them with the tab given at construction. If either result
 * is still loading, it sets loading.
 */
package com.dalnevan.uae.ui.country_rates

import com.dalnevan.uae.model.AvailableRegion
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.Country
import kotlinx.coroutines.flow.update
import result.Resource
import roaming.RegionType

class RoamingPassCountriesUpdater(
    val viewModel: CountriesListViewModel,
    private val tab: CountryListTab,
) {
    /**
     * The result is the chosen branch's value: Unit from the update branches, and an unapplied
     * state copy from else.
     */
    suspend operator fun invoke(res: Resource<AvailableRoamingPlans>, countries: Resource<List<Country>>): Any {
        return when {
            countries is Resource.ResultSuccess && res is Resource.ResultSuccess -> {
                val regionData = res.data.regions
                val filteredRegion = regionData.filter { availableRegion: AvailableRegion ->
                    availableRegion.id == RegionType.GCC_PP.code || availableRegion.id == RegionType.PREFERRED_PARTNERS.code
                }
                // A set gives constant-time lookups and merges codes that appear in both regions.
                val availableCountries =
                    filteredRegion.flatMap { availableRegion -> availableRegion.countries }.toSet()
                // Keeps the original country order; e.g. if the regions list only ARE and SAU,
                // just those two countries remain.
                val filteredCountries = countries.data.filter { availableCountries.contains(it.codeISO3) }
                // regionId is always PREFERRED_PARTNERS here, even when the matches come from
                // GCC_PP.
                viewModel.stateFlow.update { state ->
                    state.copy(
                        regionId = RegionType.PREFERRED_PARTNERS.code,
                        currentTab = tab,
                        countries = filteredCountries,
                        loading = false,
                    )
                }
            }

            // Checked before the error branches, so one side loading while the other failed still
            // sets loading.
            countries is Resource.ResultLoading || res is Resource.ResultLoading -> {
                viewModel.stateFlow.update { viewModel.stateFlow.value.copy(loading = true) }
            }

            // The error branches clear loading; the last branch returns a copy of the state without applying it.
            res is Resource.ResultError -> {
                viewModel.stateFlow.update { state -> state.copy(loading = false) }
            }

            countries is Resource.ResultError -> {
                viewModel.stateFlow.update { state -> state.copy(loading = false) }
            }

            else -> {
                viewModel.stateFlow.value.copy(loading = true)
            }
        }
    }
}
