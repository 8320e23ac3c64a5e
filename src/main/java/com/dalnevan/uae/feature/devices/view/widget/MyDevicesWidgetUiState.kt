/*
 * UI state for the devices widget; the all-default value is the disabled state emitted when the
 * card is turned off or restricted.
 */
package com.dalnevan.uae.feature.devices.view.widget

import devicedto.DeviceCategory
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem

data class MyDevicesWidgetUiState(
    val isEnabled: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
    val type: MyDevicesWidgetType = MyDevicesWidgetType.NoDevices(),
    val categories: Map<DeviceCategory, List<DeviceItem>> = emptyMap(),
)
