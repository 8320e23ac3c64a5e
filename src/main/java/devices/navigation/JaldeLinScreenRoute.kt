/*
 * Route that carries a whole DeviceGroup as a serialized argument.
 */
package devices.navigation

import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import kotlinx.serialization.Serializable

@Serializable
data class JaldeLinScreenRoute(val deviceGroup: DeviceGroup)
