/*
 * Turns a stream of Result-wrapped maps from category to devices into DevicesCategoriesUiState
 * values. Each upstream result becomes exactly one UI state, emitted in the same order. Loading,
 * success and error states reach the collector just as the source produces them.
 */
package com.dalnevan.uae.feature.devices.view.widget

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.category.DevicesCategoriesUiState
import devicedto.DeviceCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

class CategoryFlow(
    private val flow: Flow<Result<Map<DeviceCategory, List<DeviceItem>>>>
) : Flow<DevicesCategoriesUiState>
{
    override suspend fun collect(collector: FlowCollector<DevicesCategoriesUiState>) {
        // The source is collected only when this flow is collected, and once for each collector.
        flow.collect { result ->
            val uiState = when (result) {
                is Result.Loading -> DevicesCategoriesUiState(isLoading = true)
                is Result.Success -> DevicesCategoriesUiState(
                    isSuccess = true,
                    categories = result.data
                )
                is Result.Error -> DevicesCategoriesUiState(isError = true)
            }
            // Only success carries data, which is the category map; loading and error set just
            // their own flag.
            collector.emit(uiState)
        }
    }
}
