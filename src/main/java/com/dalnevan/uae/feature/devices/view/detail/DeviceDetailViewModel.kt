package com.dalnevan.uae.feature.devices.view.detail

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.viewmodel.BaseViewModel

/** What the device detail screen shows: the device, and whether it is loading or failed. */
data class DeviceDetailUiState(
    val deviceItem: DeviceItem? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** Holds the device shown by the device detail screen, created for it by [Factory.create2]. */
class DeviceDetailViewModel(deviceItem: DeviceItem) : BaseViewModel() {

    interface Factory {
        fun create2(deviceItem: DeviceItem): DeviceDetailViewModel
    }

    private val _state = MutableStateFlow(DeviceDetailUiState(deviceItem = deviceItem))
    val state: StateFlow<DeviceDetailUiState> = _state.asStateFlow()

    /** The idle state clears a reported error, so the screen leaves its error layout. */
    fun onEvent(event: DeviceDetailState) {
        if (event is DeviceDetailState.DeviceDetailIdleState) _state.value = _state.value.copy(isError = false)
    }
}
