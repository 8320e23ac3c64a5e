/*
 * Converts a devices response into DeviceInfo items, one per current device, and resolves each
 * device's image list to a single URL.
 */
package app.data.mapping

import app.model2.DeviceInfo
import devices.data.DevicesResponse

fun DevicesResponse.mapItems(): List<DeviceInfo> {
    return currentDevices.map { device ->
        DeviceInfo(
            deliveryBookingID = device.deliveryBookingID,
            subscriptionID = device.id,
            name = device.deviceName,
            category = device.deviceCategory,
            image = buildPath(
                baseUrl = device.imageBaseURL,
                rawImagesPath = device.images
            ),
            status = device.status
        )
    }
}

/**
 * Returns null when either input is blank or no entry is non-blank; for example, base "base/" with
 * images " /a.png, b.png" gives "base/a.png".
 */
private fun buildPath(baseUrl: String?, rawImagesPath: String?): String? {
    if (baseUrl.isNullOrBlank() || rawImagesPath.isNullOrBlank()) return null

    val firstImage = rawImagesPath
        .split(',')
        .map { it.trim() }
        .firstOrNull { it.isNotBlank() }

    if (firstImage.isNullOrBlank()) return null
    return baseUrl + firstImage.removePrefix("/")
}
