/*
 * Acts as the collector for a flow of consent-fetch results, writing each emission into the view
 * model's mutableConsentState by copying the current value, so fields a branch does not set keep
 * their earlier values.
 */
package com.dalnevan.uae.feature_account_termination.presentation

import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.ApiResult.ErrorResult
import com.dalnevan.uae.api.ApiResult.SuccessResult
import com.dalnevan.uae.api.ApiResult.ValueResult
import com.dalnevan.uae.model.ConsentDetails
import kotlinx.coroutines.flow.FlowCollector

/** Mirrors each step of the consent fetch into the view model's consent state. */
class ConsentFetchCollector(
    private val outer: TalviRexViewModel,
) : FlowCollector<ApiResult<ConsentDetails>> {
    override suspend fun emit(response: ApiResult<ConsentDetails>) {
        // An ErrorResult only clears loading, so any termsAndConditions stored by an earlier fetch
        // stay in place.
        when (response) {
            is SuccessResult -> outer.mutableConsentState.value =
                outer.mutableConsentState.value.copy(isLoading = true)

            is ErrorResult -> outer.mutableConsentState.value =
                outer.mutableConsentState.value.copy(isLoading = false)

            is ValueResult -> {
                // Loading is cleared and the fetched details are stored in one assignment, so
                // observers see both changes together.
                outer.mutableConsentState.value = outer.mutableConsentState.value.copy(
                    isLoading = false,
                    termsAndConditions = response.value
                )
            }
        }
    }
}
