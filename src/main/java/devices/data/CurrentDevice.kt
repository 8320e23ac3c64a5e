/*
 * Holds one device record decoded from JSON with kotlinx.serialization, mapping PascalCase keys
 * such as DeviceName and StatusName onto camelCase properties.
 */
package devices.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws when any key is missing, and only DeliveryBookingID
 * may be null. The class-level name sets the serial descriptor name.
 */
@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.CurrentDevice")
data class CurrentDevice(
    @SerialName("DeliveryBookingID")
    val deliveryBookingID: String?,
    @SerialName("DeviceCategory")
    val deviceCategory: String,
    @SerialName("DeviceName")
    val deviceName: String,
    @SerialName("Id")
    val id: Int,
    @SerialName("ImageBaseURL")
    val imageBaseURL: String,
    @SerialName("Images")
    val images: String,
    @SerialName("Status")
    val status: Int,
    @SerialName("StatusName")
    val statusName: String
)
