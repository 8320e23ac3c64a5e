/*
 * A serializable brand entry whose image property is read from the JSON key icon.
 */
package devices.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.DeviceBrand")
data class DeviceBrand(
    val title: String,
    @SerialName("icon")
    val image: String
)
