/*
 * Turns the device group held by DeviceCatalogStore into selectable storage and colour options.
 * Each builder buckets devices by one attribute, labels the bucket with its cheapest price, and
 * marks it sold out when no device in it is available. Storage buckets sort by numeric size, and
 * colour buckets sort by title and carry a hex-based swatch.
 */
package app.device.options

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.app.device.catalog.DeviceCatalogStore
import app.model2.DeviceGroup

class BuildDeviceDetailsUseCase {



    private fun buildColorOptions(
        deviceGroup: DeviceGroup
    ): List<OptionItem> {

        // Every groupBy bucket holds at least one device, so a cheapest device is always found;
        // the subtitle is still null when its formattedPrice is null.
        return deviceGroup.devices
            .groupBy { it.color }
            .map { (color, devices) ->

                val cheapest =
                    devices.minByOrNull { it.price }

                val anyAvailable =
                    devices.any { it.isAvailable }

                OptionItem(
                    id = color,
                    title = color,
                    subtitle = cheapest?.formattedPrice?.let { "From $it" },
                    isSoldOut = !anyAvailable,
                    icon = buildColorSwatch(devices.firstOrNull()?.colorHex)
                )
            }
            .sortedWith(StorageSizeComparator())
    }

    private fun buildStorageOptions(
        deviceGroup: DeviceGroup
    ): List<OptionItem> {

        return deviceGroup.devices
            .groupBy { it.storage }
            .map { (storage, devices) ->

                val cheapest =
                    devices.minByOrNull { it.price }

                val anyAvailable =
                    devices.any { it.isAvailable }






                OptionItem(
                    id = storage,
                    title = storage,
                    subtitle = cheapest?.formattedPrice?.let { "From $it" },
                    isSoldOut = !anyAvailable
                )
            }
            .sortedWith(
                compareBy {
                    // The key is the id's digits, times 1024 when the id mentions TB: "512GB"
                    // gives 512 and "1TB" gives 1024, so 1TB sorts after 512GB.
                    parseDigits(it.id).toLong() *
                        if (it.id.contains("TB", ignoreCase = true)) 1024L else 1L
                }
            )
    }


    private fun buildColorSwatch(colorHex: String?): (@Composable () -> Unit)? {

        // No icon for a null or blank hex; the string is parsed only when the lambda is composed,
        // not when the options are built.
        if (colorHex.isNullOrBlank()) return null

        return {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Color(
                            AndroidColor.parseColor(
                                if (colorHex.startsWith("#"))
                                    colorHex
                                else
                                    "#$colorHex"
                            )
                        )
                    )
            )
        }
    }


    /**
     * Joins all digit characters into one number, so "1.5TB" reads as 15; no digits, or too many
     * for an Int, gives 0.
     */
    private fun parseDigits(s: String): Int =
        s.replace(Regex("[^0-9]"), "")
            .toIntOrNull() ?: 0

    fun buildOptions(): DeviceSelectionOptions? {

        // Nothing is built when the store holds no device group.
        val deviceGroup =
            DeviceCatalogStore.getDeviceGroup()
                ?: return null

        return DeviceSelectionOptions(
            storageOptions = buildStorageOptions(deviceGroup),
            colorOptions = buildColorOptions(deviceGroup)
        )
    }

    class StorageSizeComparator :
        Comparator<OptionItem> {

        override fun compare(
            a: OptionItem,
            b: OptionItem
        ): Int {
            return compareValues(a.title, b.title)
        }
    }
}
