/*
 * Serializable wrapper decoding the device_categories JSON array into DeviceCategory items, each
 * of which can map itself to a DeviceType.
 */
package devicedto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.dto.DevicesCategories")
data class DevicesCategories(
    @SerialName("device_categories")
    val deviceCategories: List<DeviceCategory>,
)
