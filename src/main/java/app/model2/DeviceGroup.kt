/*
 * Holds one named device group with its image, maker, prices, devices and sold-out flag.
 */
package app.model2

data class DeviceGroup(
    val name: String,
    val imageUrl: String,
    val manufacturer: String,
    val startingPrice: Float,
    val formattedPrice: String,
    val currency: String,
    val devices: List<Device>,
    val isSoldOut: Boolean,
)
