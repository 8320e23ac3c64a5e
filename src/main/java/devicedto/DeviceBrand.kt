/*
 * Holds a brand's title and image, decoded from JSON where the image is under the "icon" key.
 */
package devicedto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceBrand(
    val title: String,
    @SerialName("icon")
    val image: String
)
