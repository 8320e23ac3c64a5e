/*
 * Turns each entry of a DevicesResponse's currentDevices into a DeviceItem, either without a
 * category lookup or with a category label numbered by the device's position. Both paths parse the
 * delivery date from "d-M-yyyy HH:mm:ss", reformat it as "dd.MM.yyyy" and count whole days from
 * now to that date. A parse failure is logged and leaves the date "" and the day count 0. Shared
 * private helpers build image URLs from a base URL and a comma-separated name list, and map
 * numeric status codes and category strings to enums.
 */
package devicemapper

import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.util.Logger2
import devicedto.DeviceCategory
import devicedto.DevicesResponse
import devices.model.DeviceType
import devices.model.OrderStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * returnEligible is always true here. If the date fails to parse, the date is "" and
 * dayForReturn is 0.
 */
fun DevicesResponse.toDeviceItems(): List<DeviceItem> = currentDevices.map { device ->
    var diffInDays: Long = 0
    val formattedDate = try {
        val formatter = DateTimeFormatter.ofPattern("d-M-yyyy HH:mm:ss")
        val parsedDate = LocalDateTime.parse(device.deliveryDate, formatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val formatted = parsedDate.format(outputFormatter)

        val today = LocalDateTime.now()
        // DAYS.between counts whole days from now to delivery and truncates, so a delivery 3.5
        // days ahead gives 3 and a past delivery gives a negative count.
        diffInDays = ChronoUnit.DAYS.between(today, parsedDate)
        formatted
    } catch (e: Exception) {
        Logger2.log("Exception", e.message.toString())
        ""
    }
    DeviceItem(
        deliveryBookingID = device.deliveryBookingID,
        id = device.id,
        deliveryType = device.deliveryType,
        deviceName = device.deviceName,
        deliveryDate = formattedDate,
        deviceCategory = device.deviceCategory,
        deviceCategoryLabel = "",
        IMEI = device.iMEI,
        imageUri = (firstImageUrl(
            device.imageBaseURL,
            device.images
        ) ?: ""),
        imageList = imageUrls(
            baseUrl = device.imageBaseURL,
            images = device.images
        ),
        status = device.status.toOrderStatus(),
        deviceType = device.deviceCategory.toDeviceType(),
        returnEligible = true,
        dayForReturn = diffInDays.toInt(),
        setupGuideLink = device.setupGuideLink,
    )
}

/**
 * Every device's category string must appear in deviceCategories, because cat!! throws otherwise;
 * the label gets the 1-based index across the whole list, so the second device reads "<label> 2".
 */
fun DevicesResponse.toDeviceItemsNumbered(deviceCategories:  List<DeviceCategory>): List<DeviceItem> =
    currentDevices.mapIndexed { index, device ->
        val cat= deviceCategories.firstOrNull { category -> category.category == device.deviceCategory }
        // Stays 0 unless parsing succeeds, since the assignment comes after the parse.
        var diffInDays: Long = 0
        val formattedDate = try {
            // Define input format (d-M-yyyy HH:mm:ss)
            val formatter = DateTimeFormatter.ofPattern("d-M-yyyy HH:mm:ss")
            val parsedDate = LocalDateTime.parse(device.deliveryDate, formatter)
            // Define output format (dd.MM.yyyy)
            val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            val formatted = parsedDate.format(outputFormatter)

            val today = LocalDateTime.now()

            // Calculate difference in days
            diffInDays = ChronoUnit.DAYS.between(today, parsedDate)
            formatted
        } catch (e: Exception) {
            Logger2.log("Exception",e.message.toString())
            ""
        }
        // A return is eligible only for 1 to 3 days ahead, so deliveries due today, already past,
        // or with an unparsed date (0) are not eligible.
        DeviceItem(
            deliveryBookingID = device.deliveryBookingID,
            id = device.id,
            deliveryType = device.deliveryType,
            deviceName = device.deviceName,
            deliveryDate = formattedDate,
            deviceCategory = device.deviceCategory,
            deviceCategoryLabel = "${cat!!.label} ${index+1}" ,
            IMEI = device.iMEI,
            imageUri = firstImageUrl(
                baseUrl = device.imageBaseURL,
                images = device.images
            ) ?: "",
            imageList = imageUrls(
                baseUrl = device.imageBaseURL,
                images = device.images
            ),
            status = device.status.toOrderStatus(),
            deviceType = device.deviceCategory.toDeviceType(),
            returnEligible = (diffInDays in 1..3),
            dayForReturn = diffInDays.toInt(),
            setupGuideLink = device.setupGuideLink
        )

    }

/* ---------------- Helpers ---------------- */

private fun firstImageUrl(baseUrl: String?, images: String?): String? {
    // A null result is turned into "" by both callers.
    if (baseUrl.isNullOrBlank() || images.isNullOrBlank()) return null

    // Entries are trimmed and blank ones skipped, so " ,a.jpg" picks "a.jpg".
    val firstImage = images.split(',')
        .map { it.trim() }
        .firstOrNull { it.isNotBlank() }
        ?: return null

    // Only one leading slash is dropped from the name; baseUrl is used as is, so the result has a
    // separator only if baseUrl ends with one.
    return baseUrl + firstImage.removePrefix("/")
}

/**
 * Codes 2 to 4 share one status; any other code, including 0 or negatives, falls back to PAID.
 */
private fun Int.toOrderStatus(): OrderStatus = when (this) {
    1 -> OrderStatus.PAID
    2, 3, 4 -> OrderStatus.DELIVERY_IN_PROGRESS
    5 -> OrderStatus.DELIVERY_CANCELLED
    6 -> OrderStatus.ACTIVE
    else -> OrderStatus.PAID // fallback
}

/**
 * The match is exact and case-sensitive; any other string maps to OTHERS.
 */
private fun String.toDeviceType(): DeviceType = when (this) {
    "Smart Phones" -> DeviceType.PHONE
    "Tablet" -> DeviceType.TABLET
    "Devices Broadband" -> DeviceType.ROUTER
    else -> DeviceType.OTHERS
}


private fun imageUrls(baseUrl: String?, images: String?): List<String>? {
    // Only null inputs give null; blank ones do not, and an empty images string yields a single
    // entry equal to baseUrl.
    if (baseUrl == null || images == null) return null

    // Entries are not trimmed here, unlike firstImageUrl, so spaces after commas stay in the URLs.
    return images.split(',')
        .map { baseUrl + it.removePrefix("/") }

}
