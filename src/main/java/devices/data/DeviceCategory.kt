/*
 * A serializable device category with display text, a category value and nested brands, each
 * decoded as a DeviceBrand.
 */
package devices.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, and an empty brands array decodes to an empty list.
 */
@Serializable
@SerialName("com.dalnevan.uae.feature.devices.data.DeviceCategory")
data class DeviceCategory(
    val title: String,
    val image: String,
    val cta: String,
    val category: String,
    val label: String,
    val brands: List<DeviceBrand>
)
