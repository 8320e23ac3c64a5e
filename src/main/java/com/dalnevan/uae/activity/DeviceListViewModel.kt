/*
 * Holds the current device list for observers as a state flow that starts in the loading state.
 * fetchCurrentDevices collects the use case's flow in viewModelScope, and an inner collector
 * writes each emitted resource into the private mutable state behind devices.
 */
package com.dalnevan.uae.activity

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import app.devices.CurrentDevicesUseCase
import ui.viewmodel.BaseViewModel

class DeviceListViewModel (
    private val currentDevicesUseCase: CurrentDevicesUseCase
) : BaseViewModel() {


    val devices: StateFlow<Resource2<List<DeviceItem>>>
        get() = devicesState.asStateFlow()

    private val devicesState: MutableStateFlow<Resource2<List<DeviceItem>>> =
        MutableStateFlow(Resource2.ResourceLoading)

    fun fetchCurrentDevices() {

        // Each call launches a new collection, so a second call before the first ends leaves two
        // collectors writing the same state.
        viewModelScope.launch {

            currentDevicesUseCase()
                .collect(DevicesCollector())

        }
    }

    private inner class DevicesCollector : FlowCollector<Resource2<List<DeviceItem>>> {
        override suspend fun emit(value: Resource2<List<DeviceItem>>) {
            emitDevices(value)
        }

        private fun emitDevices(value: Resource2<List<DeviceItem>>) {
            devicesState.value = value
        }

    }

}
