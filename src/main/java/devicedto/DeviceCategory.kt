/*
 * Serializable model of one device category, holding its display strings and brand list, that also
 * maps its raw category text onto a DeviceType.
 */
package devicedto

import devices.model.DeviceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.dto.DeviceCategory")
data class DeviceCategory(
    val title: String,
    val image: String,
    val cta: String,
    val category: String,
    val label: String,
    val brands: List<DeviceBrand>
) {
    /**
     * Matching is exact and case-sensitive, so any other text, e.g. "tablet", falls through to
     * OTHERS.
     */
    fun getDeviceType() = when (category) {
        "Tablet" -> DeviceType.TABLET
        "Smart Phones" -> DeviceType.PHONE
        "Devices Broadband" -> DeviceType.ROUTER
        else -> DeviceType.OTHERS
    }
}
