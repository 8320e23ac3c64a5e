/*
 * Serializable route carrying the DeviceItem shown on the device detail screen.
 */
package devices.navigation

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailRoute(
    val deviceItem: DeviceItem
)
