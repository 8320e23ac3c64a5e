/*
 * Acts as the collector for a flow of consent-submission results, changing only the isLoading flag
 * of the view model's mutableSubmitState through copy so its other fields stay as they were.
 */
package com.dalnevan.uae.feature_account_termination.presentation

import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.ApiResult.ErrorResult
import com.dalnevan.uae.api.ApiResult.SuccessResult
import com.dalnevan.uae.api.ApiResult.ValueResult
import kotlinx.coroutines.flow.FlowCollector

/** Mirrors each step of the consent submission into the view model's submit state. */
internal class ConsentSubmitCollector(
    private val outer: TalviRexViewModel,
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(response: ApiResult<Boolean>) {
        // SuccessResult turns loading on, while ErrorResult and ValueResult both turn it off; the
        // Boolean a ValueResult carries is not stored.
        when (response) {
            is SuccessResult -> outer.mutableSubmitState.value =
                outer.mutableSubmitState.value.copy(isLoading = true)

            is ErrorResult -> outer.mutableSubmitState.value =
                outer.mutableSubmitState.value.copy(isLoading = false)

            is ValueResult -> {
                outer.mutableSubmitState.value =
                    outer.mutableSubmitState.value.copy(isLoading = false)
            }
        }
    }
}
