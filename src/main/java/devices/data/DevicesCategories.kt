/*
 * Holds the device category list that kotlinx.serialization decodes from a JSON object.
 */
package devices.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DevicesCategories(
    @SerialName("device_categories")
    val deviceCategories: List<DeviceCategory>
)
