/*
 * Builds the new-phone screen state by pairing a product stream with the selected brand, and
 * updates that brand from view events. Products arrive through flatMapLatest keyed on
 * refreshCount, so only the newest subscription stays live. Each emission maps to a loading, error
 * or success state, and success filters the products by brand. The result is shared in
 * viewModelScope, starts as loading and stays active for 5000 ms after the last collector leaves.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import androidx.lifecycle.viewModelScope
import app.products.BrandProductsFilter
import app.products.GetFilteredProductsUseCase
import app.core.result.Result2
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class NewPhoneViewModel (

    private val buildNewPhoneUseCase: GetFilteredProductsUseCase,
    private val filterPhonesUseCase: BrandProductsFilter
) : BaseViewModel() {

    /**
     * Holds the chosen brand and is passed unchanged to filterByBrandName and exposed as
     * selectedBrandName.
     */
    private val searchQuery = MutableStateFlow<String?>(null)
    /**
     * Only changes to this value matter, because each new value cancels and restarts the product
     * flow.
     */
    private val refreshCount = MutableStateFlow(0)

    val uiState: StateFlow<NewPhoneUiState> = combine(
        // Re-subscribes to the products each time the refresh counter changes
        refreshCount.flatMapLatest {
            buildNewPhoneUseCase.observeProducts()
        },
        searchQuery
    ) { ifaHybrisResponse, query ->
        when (ifaHybrisResponse) {
            is Result2.Success -> NewPhoneUiState(
                brands = ifaHybrisResponse.data,
                filteredDevices = filterPhonesUseCase.filterByBrandName(ifaHybrisResponse.data, query),
                selectedBrandName = query
            )

            is Result2.Failure -> NewPhoneUiState(error = true)
            Result2.Loading -> NewPhoneUiState(isLoading = true)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        NewPhoneUiState(isLoading = true)
    )

    override suspend fun handleIntent(intent: ViewIntent) {
        // Base handling runs first, and intents other than these two events leave both flows
        // untouched.
        super.handleIntent(intent)
        // ClearFilter bumps the counter, which restarts the product subscription. The query is
        // reset to null.
        when (intent) {
            is NewPhoneEvent.FilterClicked -> searchQuery.value = intent.brandName
            is NewPhoneEvent.ClearFilter -> {
                searchQuery.value = null
                // Incrementing guarantees a new value, since StateFlow ignores an equal value and
                // the restart would not happen.
                refreshCount.value++
            }
        }
    }

}
