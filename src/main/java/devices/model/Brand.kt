/*
 * Holds a brand's display name, optional icon URL and device groups.
 */
package devices.model

import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup

data class Brand(
    val name: String,
    val iconUrl: String?,
    val devices: List<DeviceGroup>
)
