/*
 * Serializable wrapper whose single device_details JSON key decodes into a PlanExtraDetails
 * describing one device.
 */
package devicedto

import com.dalnevan.uae.model.PlanExtraDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.dto.DeviceDetailsResponse")
data class DeviceDetailsResponse(
    @SerialName("device_details")
    val deviceDetails: PlanExtraDetails,
)
