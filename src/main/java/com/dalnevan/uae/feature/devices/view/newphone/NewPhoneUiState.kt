/*
 * Screen state: loading and error flags, brands, filtered device groups, and the selected brand
 * name, null when none is chosen.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import app.model2.Brand
import app.model2.DeviceGroup

data class NewPhoneUiState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val brands: List<Brand> = emptyList(),
    val filteredDevices: List<DeviceGroup> = emptyList(),
    val selectedBrandName: String? = null
)
