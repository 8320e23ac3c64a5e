/*
 * Route that carries a Device to the purchase-success destination.
 */
package devices.navigation

import com.dalnevan.uae.feature.devices.domain.model.Device
import kotlinx.serialization.Serializable

@Serializable
data class JaldeLinSuccessRoute(val deviceItem: Device)
