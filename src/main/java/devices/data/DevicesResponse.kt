/*
 * Holds the list of current devices decoded from a JSON response.
 */
package devices.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DevicesResponse(
    @SerialName("current_devices")
    val currentDevices: List<CurrentDevice>
)
