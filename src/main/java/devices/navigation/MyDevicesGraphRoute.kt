/*
 * Serializable singleton used as the route key of the nested devices graph.
 */
package devices.navigation

import kotlinx.serialization.Serializable

@Serializable
object MyDevicesGraphRoute
