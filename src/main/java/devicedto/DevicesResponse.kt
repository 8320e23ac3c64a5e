/*
 * Serializable wrapper decoding the current_devices JSON array into a list of CurrentDevice
 * entries.
 */
package devicedto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.dto.DevicesResponse")
data class DevicesResponse(
    @SerialName("current_devices")
    val currentDevices: List<CurrentDevice>,
)
