/*
 * Merges the available-plans and countries results into the view model's roaming states. When both
 * succeed, it fills the data, voice and pass states from the same plan list, each with its own
 * grouping and country filter, and then copies all three into currentPlanState. The three updates
 * must run before the currentPlanState update, because that update reads their values. Loading on
 * either input marks currentPlanState as loading, and errors are checked with plans first.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.BundleType
import com.dalnevan.uae.model.enums.RegionGroup
import kotlinx.coroutines.flow.update
import app.result.Result2

internal class RoamingPlanCombiner(
    private val vm: RoamingPurchaseViewModel,
    private val bundleType: BundleType,
) {
    /**
     * Returns Unit from the update branches and a copied state from the error branches.
     */
    suspend operator fun invoke(
        plansResult: Result2<AvailableRoamingPlans>,
        countriesResult: Result2<List<Country>>,
    ): Any {
        // Branch order matters: success needs both inputs, loading wins over any error, and a
        // plans error hides a countries error.
        return when {
            plansResult is Result2.ResultSuccess && countriesResult is Result2.ResultSuccess -> {
                val plans = plansResult.data.plans
                val regions = plansResult.data.regions
                val countries = countriesResult.data

                vm.dataRoamingState.update { state ->
                    state.copy(
                        plansByCategory = vm.groupRoamingPassPlans(plans, bundleType),
                        countries = vm.filterPreferredPartnerCountries(countries, regions),
                    )
                }
                vm.voiceRoamingState.update { state ->
                    state.copy(
                        plansByCategory = vm.groupPlansByValidity(
                            plans,
                            RegionGroup.MetroRegionGroup,
                            bundleType
                        ),
                        countries = vm.filterPreferredPartnerCountries(countries, regions),
                    )
                }
                // Uses filterOutZoneCountries rather than the preferred-partner filter that the
                // data and voice states use.
                vm.passRoamingState.update { state ->
                    state.copy(
                        plansByCategory = vm.groupPlansByValidity(
                            plans,
                            RegionGroup.DefaultRegionGroup,
                            bundleType
                        ),
                        countries = vm.filterOutZoneCountries(countries, regions),
                    )
                }
                vm.currentPlanState.update {
                    val fromDataState = vm.dataRoamingState.value
                    val fromVoiceState = vm.voiceRoamingState.value
                    val fromPackState = vm.passRoamingState.value
                    // Takes the value of the first plan in the first group, or 0f when there are
                    // no groups or the first group is empty.
                    val eligibleValue = vm.groupRoamingPassPlans(plans, bundleType)
                        .values.firstOrNull()?.firstOrNull()?.value ?: 0f
                    vm.currentPlanState.value.copy(
                        loading = false,
                        passRoamingPlans = plans,
                        passUiState = fromDataState,
                        outZoneUiState = fromVoiceState,
                        packUiState = fromPackState,
                        eligibleRoamingPassValue = eligibleValue,
                        error = null,
                    )
                }
            }

            // For example, a successful plans result with countries still loading lands here and
            // keeps loading true until the countries arrive.
            countriesResult is Result2.ResultLoading || plansResult is Result2.ResultLoading -> {
                vm.currentPlanState.update { vm.currentPlanState.value.copy(loading = true, error = null) }
            }

            // Error states are only built here and handed back to the caller, not stored
            plansResult is Result2.ResultError -> {
                vm.currentPlanState.value.copy(
                    loading = false,
                    error = plansResult.error,
                )
            }

            // Reached only when plans is not an error, for example when plans succeeded and
            // countries failed.
            countriesResult is Result2.ResultError -> {
                vm.currentPlanState.value.copy(
                    loading = false,
                    error = countriesResult.error,
                )
            }

            else -> Unit
        }
    }
}
