package com.dalnevan.uae.feature.devices.view.category

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem

import devicedto.DeviceCategory

import devices.model.OrderStatus

data class DevicesCategoriesUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    private val isSuccess: Boolean = false,
    val categories: Map<DeviceCategory, List<DeviceItem>> = emptyMap(),
) {
    // True when any category contains a device whose status is not ACTIVE
    fun hasActiveDevice(): Boolean {
        // Returns false for an empty map or when every list is empty. Scanning stops at the first
        // non-ACTIVE device.
        return categories.values.any { devices ->
            devices.any { it.status != OrderStatus.ACTIVE }
        }
    }
}
