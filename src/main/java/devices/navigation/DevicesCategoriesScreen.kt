/*
 * Route object with no arguments, marked serializable so navigation can use it.
 */
package devices.navigation

import kotlinx.serialization.Serializable

@Serializable
object DevicesCategoriesScreen
