/*
 * Publishes the device-category screen state as a read-only flow. It is fed either by the shared
 * cached category list or by the use case's observed categories. At creation, the cache is checked
 * once to pick the source. Refresh events from the event bus restart the use-case load. Category
 * clicks are passed to DeviceStateHolder.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.lifecycle.viewModelScope
import app.viewmodel.ViewIntent
import devices.navigation.DeviceCategoryState
import devicestate.DeviceStateHolder
import ui.viewmodel.ComposeBaseViewModel as BaseViewModel
import com.dalnevan.uae.feature.devices.view.widget.GetDevicesWithCategoryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DevicesCategoriesViewModel(
    private val getDevicesWithCategoryUseCase: GetDevicesWithCategoryUseCase,
) : BaseViewModel() {
    /**
     * Starts in loading so the screen shows progress before any source emits.
     */
    private val mutableState = MutableStateFlow(DevicesCategoriesUiState(isLoading = true))
    val state = mutableState.asStateFlow()
    private var refreshJob: Job? = null

    init {
            // Reuse the cached categories when present, otherwise load them.
            viewModelScope.launch {
                // This is a one-time snapshot, so a cache that fills after launch does not switch
                // this path.
                val cachedCategories = DeviceCategoryState.categories.value
                if (cachedCategories.isEmpty()) {
                    refreshDevicesWithCategories()
                } else {
                    // Each cached emission becomes a success state. The collect below never ends
                    // on its own, so it lives as long as viewModelScope.
                    DeviceCategoryState.categories.map { cached ->
                        DevicesCategoriesUiState(
                            isSuccess = true,
                            categories = cached
                        )
                    }
                        .stateIn(
                            scope = viewModelScope,
                            started = SharingStarted.WhileSubscribed(5_000),
                            initialValue = DevicesCategoriesUiState(isLoading = true)
                        )
                        .collect {
                            // A refresh job can also write here, and whichever emits last decides
                            // the state.
                            mutableState.value = it
                        }
            }
        }
        viewModelScope.launch {
            ResultEventBus.events().collectLatest { event ->
                when (event) {
                    is ResultEvent.Refresh -> refreshDevicesWithCategories()
                    else -> {}
                }
            }
        }
    }

    private fun refreshDevicesWithCategories() {
        // Cancelling the previous job keeps a single use-case collection writing the state.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // With Eagerly and a loading initial value, each refresh can first emit loading before
            // the use case's first value.
            getDevicesWithCategoryUseCase.observeDeviceCategories()
                .stateIn(scope = this,
                    started = SharingStarted.Eagerly,
                    DevicesCategoriesUiState(isLoading = true))
                .collect {
                    mutableState.value = it
                }
        }
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        // Base handling runs before the category click is routed.
        super.handleIntent(intent)
        when (intent) {
            is CategoryEvent.OnCategoryClicked -> {
                DeviceStateHolder.setListener(intent.category)
            }
        }
    }
}
