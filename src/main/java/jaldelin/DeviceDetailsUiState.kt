/*
 * Holds what a device details screen shows: the device group, optional storage, color and feature
 * lists, the chosen color and storage, and the images for that color.
 */
package jaldelin

import com.dalnevan.uae.feature.devices.data.dto.DeviceFeature
import com.dalnevan.uae.feature.devices.domain.model.ColorOptionItem
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.feature.devices.domain.model.StorageOptionItem

data class DeviceDetailsUiState(
    val deviceGroup: DeviceGroup,
    val storageOptions: List<StorageOptionItem>?,
    val colorOptions: List<ColorOptionItem>?,
    val deviceFeature: List<DeviceFeature>?,
    val selectedColor: String,
    val selectedStorage: String?,
    val selectedColorImages:List<String> ,
    val selectedDevice: Device? = null,
    val showPricesWithVat: Boolean = true,
    val isTermsAccepted: Boolean = false
)
