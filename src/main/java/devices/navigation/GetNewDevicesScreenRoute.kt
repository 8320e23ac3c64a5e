/*
 * Serializable data class holding one DeviceCategory, usable as a type-safe route.
 */
package devices.navigation

import devicedto.DeviceCategory
import kotlinx.serialization.Serializable

@Serializable
data class GetNewDevicesScreenRoute(val deviceCategory: DeviceCategory)
