/*
 * Holds one device record decoded from JSON with kotlinx.serialization, mapping its PascalCase
 * keys onto Kotlin properties; the delivery type is read through DeliveryTypeSerializer rather
 * than the default enum handling.
 */
package devicedto

import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.model.enums.DeliveryTypeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Properties with defaults may be missing from the JSON; with default Json settings,
 * deliveryBookingID has no default, so its key must be present even when its value is null.
 */
@Serializable
data class CurrentDevice(
    @SerialName("DeliveryBookingID")
    val deliveryBookingID: String?,
    @SerialName("DeliveryDate")
    val deliveryDate: String? = null,
    @SerialName("DeliveryType")
    @Serializable(with = DeliveryTypeSerializer::class)
    val deliveryType: DeliveryType? = null,
    @SerialName("DeviceCategory")
    val deviceCategory: String,
    @SerialName("DeviceName")
    val deviceName: String,
    @SerialName("IMEI")
    val iMEI: String? = null,
    @SerialName("Id")
    val id: Int,
    @SerialName("ImageBaseURL")
    val imageBaseURL: String,
    @SerialName("Images")
    val images: String,
    @SerialName("Status")
    val status: Int,
    @SerialName("StatusName")
    val statusName: String,
    @SerialName("SetupGuideLink")
    val setupGuideLink: String? = null
)
